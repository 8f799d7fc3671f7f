/*
 * Adds LastAnswers.employeeRole as VARCHAR(100) only if isColumnExists reports it absent; rows
 * already in the table get NULL.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_919_920 : BaseMigration(919, 920) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("LastAnswers", "employeeRole", database)) {
            database.execSQL("ALTER TABLE LastAnswers ADD COLUMN employeeRole VARCHAR(100)")
        }
    }
}
