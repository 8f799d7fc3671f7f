/*
 * Adds nullable REAL columns for recommended amounts, RecommendedOrder to TempOrderItems and
 * RecommendedQuantity to OrderItems, each skipped when isColumnExists finds it; existing rows read
 * NULL.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_943_944 : BaseMigration(943, 944) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("TempOrderItems", "RecommendedOrder", database)) {
            database.execSQL("ALTER TABLE TempOrderItems ADD COLUMN RecommendedOrder REAL DEFAULT NULL")
        }
        if (!isColumnExists("OrderItems", "RecommendedQuantity", database)) {
            database.execSQL("ALTER TABLE OrderItems ADD COLUMN RecommendedQuantity REAL DEFAULT NULL")
        }
    }
}
