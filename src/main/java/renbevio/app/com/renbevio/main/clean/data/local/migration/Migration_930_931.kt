/*
 * For the 930 to 931 step, adds two nullable BOOLEAN columns to Visits when they are missing and
 * rebuilds the FilesPAReserve table from scratch.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_930_931 : BaseMigration(930, 931) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("Visits", "EnabledInternetOnGpsStep", database))
            database.execSQL("ALTER TABLE Visits ADD COLUMN EnabledInternetOnGpsStep BOOLEAN DEFAULT NULL")

        if (!isColumnExists("Visits", "EnabledInternetOnEndGpsVisit", database))
            database.execSQL("ALTER TABLE Visits ADD COLUMN EnabledInternetOnEndGpsVisit BOOLEAN DEFAULT NULL")

        // Dropping first discards any rows already in FilesPAReserve, so the table always ends
        // with exactly the schema below, whatever it held before.
        database.execSQL("DROP TABLE IF EXISTS FilesPAReserve;")

        // The composite key on pAid and filePath rejects a second row with the same pair, and type
        // and sent default to 0.
        database.execSQL(
                "CREATE TABLE [FilesPAReserve] " +
                        "                ([pAid] TEXT NOT NULL, " +
                        "                [filePath] TEXT NOT NULL, " +
                        "                [type] INTEGER NOT NULL DEFAULT(0)," +
                        "               [sent] INTEGER NOT NULL DEFAULT(0)," +
                        "                PRIMARY KEY (pAid,filePath));"
        )

    }
}
