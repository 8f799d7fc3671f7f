/*
 * Repeats the four guarded RemnantDocuments column additions for the 925 to 926 step, so a
 * database leaving 925 ends with all four columns whether or not the earlier step added them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_925_926 : BaseMigration(925, 926) {

    override fun migration(database: SupportSQLiteDatabase) {
        // If the table already has every column, no statement runs and this step makes no change.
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
    }
}
