/*
 * Adds QuestItems.Description and PersonalAssignments.questItemId, each only when isColumnExists
 * reports it missing. A database that already has a column is left unchanged, and existing rows
 * get NULL in both new columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_913_914 : BaseMigration(913, 914) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("QuestItems", "Description", database)) {
            database.execSQL("ALTER TABLE QuestItems ADD COLUMN Description TEXT")
        }
        if (!isColumnExists("PersonalAssignments", "questItemId", database)) {
            database.execSQL("ALTER TABLE 'PersonalAssignments' ADD COLUMN 'questItemId' VARCHAR(100) DEFAULT NULL")
        }
    }
}
