/*
 * Adds a nullable TEXT contractId column to both OrderHeaders and TempOrderHeaders when the schema
 * moves from version 923 to 924.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_923_924 : BaseMigration(923, 924) {

    override fun migration(database: SupportSQLiteDatabase) {

        // The ALTER runs only when isColumnExists returns false, so a table that already has
        // contractId is left unchanged.
        if (!isColumnExists("OrderHeaders", "contractId", database)) {
            database.execSQL("ALTER TABLE OrderHeaders ADD COLUMN contractId TEXT")
        }

        if (!isColumnExists("TempOrderHeaders", "contractId", database)) {
            database.execSQL("ALTER TABLE TempOrderHeaders ADD COLUMN contractId TEXT")
        }
    }
}
