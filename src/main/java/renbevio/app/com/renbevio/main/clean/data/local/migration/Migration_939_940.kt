/*
 * For the 939 to 940 step, adds REAL discount columns that default to 0 to OrderItems and
 * TempOrderItems.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_939_940 : BaseMigration(939, 940) {
    override fun migration(database: SupportSQLiteDatabase) {
        // Only DiscountHand is checked: if it is missing, both DiscountHand and DiscountPromo are
        // added, and if it exists, neither ALTER runs.
        if (!isColumnExists("OrderItems", "DiscountHand", database)) {
            database.execSQL("ALTER TABLE OrderItems ADD COLUMN DiscountHand REAL NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE OrderItems ADD COLUMN DiscountPromo REAL NOT NULL DEFAULT 0")
        }
        if (!isColumnExists("TempOrderItems", "DiscountHandI", database)) {
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN DiscountHandI REAL NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN DiscountHandII REAL NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN DiscountPromoI REAL NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN DiscountPromoII REAL NOT NULL DEFAULT 0")
        }
    }
}
