/*
 * For the 933 to 934 step, adds nullable INTEGER totalLimit and usedLimit columns to both
 * TradeTwinPromoActions and DiscountProgramTT.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_933_934 : BaseMigration(933, 934) {
    override fun migration(database: SupportSQLiteDatabase) {

        // Each of the four columns is checked and added separately, so a partly migrated table
        // gets only what it lacks, and existing rows hold NULL.
        if (!isColumnExists("TradeTwinPromoActions", "totalLimit", database))
            database.execSQL("ALTER TABLE TradeTwinPromoActions ADD COLUMN totalLimit INTEGER DEFAULT NULL")

        if (!isColumnExists("TradeTwinPromoActions", "usedLimit", database))
            database.execSQL("ALTER TABLE TradeTwinPromoActions ADD COLUMN usedLimit INTEGER DEFAULT NULL")

        if (!isColumnExists("DiscountProgramTT", "totalLimit", database))
            database.execSQL("ALTER TABLE DiscountProgramTT ADD COLUMN totalLimit INTEGER DEFAULT NULL")

        if (!isColumnExists("DiscountProgramTT", "usedLimit", database))
            database.execSQL("ALTER TABLE DiscountProgramTT ADD COLUMN usedLimit INTEGER DEFAULT NULL")
    }
}
