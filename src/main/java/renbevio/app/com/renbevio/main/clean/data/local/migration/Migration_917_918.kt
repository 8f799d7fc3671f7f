/*
 * Adds the HideRecAnswer column to QuestItems when it is absent; with no default, existing rows
 * hold NULL.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_917_918 : BaseMigration(917, 918) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("QuestItems", "HideRecAnswer", database)) {
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN HideRecAnswer BOOLEAN")
        }
    }
}
