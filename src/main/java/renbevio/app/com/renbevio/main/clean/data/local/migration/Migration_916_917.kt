/*
 * Adds QuestHeaders.autofillAnswerId when isColumnExists reports it missing; DEFAULT(0) gives
 * every existing row 0 instead of NULL.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_916_917 : BaseMigration(916, 917) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("QuestHeaders", "autofillAnswerId", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN autofillAnswerId INTEGER DEFAULT(0)")
        }
    }
}
