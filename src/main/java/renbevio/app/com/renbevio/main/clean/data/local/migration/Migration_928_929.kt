/*
 * For the 928 to 929 step, adds isChangedPrice to both order item tables, then adds visitTypesIds
 * to Steps and fills it from each step's quest header.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_928_929 : BaseMigration(928, 929) {
    override fun migration(database: SupportSQLiteDatabase) {
        // Existing rows in both tables take the default of 0.
        database.execSQL("ALTER TABLE OrderItems ADD COLUMN isChangedPrice INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN isChangedPrice INTEGER DEFAULT 0")

        if (!isColumnExists("Steps", "visitTypesIds", database)) {
            database.execSQL("ALTER TABLE Steps ADD COLUMN visitTypesIds TEXT DEFAULT '[]'")
        }

        // This must come after the column is ensured; it overwrites every Steps row, and a row
        // whose QuestHeaderID matches no QuestHeaders row gets NULL, not '[]'.
        database.execSQL(
            ("UPDATE Steps SET visitTypesIds =" +
                    "(SELECT QuestHeaders.VisitTypes " +
                    "             FROM QuestHeaders             " +
                    " WHERE  Steps.QuestHeaderID = QuestHeaders.ID);")
        )
    }
}
