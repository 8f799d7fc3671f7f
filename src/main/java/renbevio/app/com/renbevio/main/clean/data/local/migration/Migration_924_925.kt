/*
 * Moves the schema from 924 to 925 by adding four nullable TEXT columns to RemnantDocuments, each
 * only when it is missing, and then writing one fixed row into GridColumns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_924_925 : BaseMigration(924, 925) {

    override fun migration(database: SupportSQLiteDatabase) {
        // Each column is checked on its own, so a table that already has some of them gets only
        // the missing ones.
        if (!isColumnExists("RemnantDocuments", "clientExtId", database)) {
            database.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN clientExtId TEXT")
        }
        if (!isColumnExists("RemnantDocuments", "warehouseExtId", database)) {
            database.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN warehouseExtId TEXT")
        }
        if (!isColumnExists("RemnantDocuments", "priceHeaderExtId", database)) {
            database.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN priceHeaderExtId TEXT")
        }
        if (!isColumnExists("RemnantDocuments", "contractExtId", database)) {
            database.execSQL("ALTER TABLE RemnantDocuments ADD COLUMN contractExtId TEXT")
        }

        // INSERT OR REPLACE overwrites any existing row that clashes with this one on a unique or
        // primary key, so a repeat run leaves one row instead of failing.
        database.execSQL("INSERT OR REPLACE INTO GridColumns " +
                "(ID, SetID, Header,          DbField,   Description,         DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) " +
                "                            " +
                "VALUES (181,  2,   'header_weight', 'Weight', 'description_weight', 8,        9,        60,   69,    -1,     0,    0);")
    }
}
