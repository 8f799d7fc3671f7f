/*
 * Adds shortName text columns to DiscountProgram and TradePromoActions, creates
 * TempProductDiscountNames keyed by ProductId, and writes one GridColumns row. The column and
 * table steps are guarded by existence checks, but the GridColumns write runs every time.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_944_945 : BaseMigration(944, 945) {
    override fun migration(database: SupportSQLiteDatabase) {


        if (!isColumnExists("DiscountProgram", "shortName", database)) {
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN shortName TEXT")
        }

        if (!isColumnExists("TradePromoActions", "shortName", database)) {
            database.execSQL("ALTER TABLE TradePromoActions ADD COLUMN shortName TEXT")
        }

        if (!checkTableExist("TempProductDiscountNames", database)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS TempProductDiscountNames (ProductId TEXT NOT NULL, ShortNames TEXT, PRIMARY KEY (ProductId));")
        }

        // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing, so if
        // ID is such a key, a second run still leaves a single row with these values.
        database.execSQL(
            "INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, " +
                    "         DbField,   Description,         DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) " +
                    "       VALUES (182,  2,   'header_discount_promo_names', 'DiscountPromoNames', 'description_discount_promo_names', 12,        7,        80,   0,    -1,     0,    0);"
        )
    }
}
