/*
 * Adds four Invoices columns and Visits.VisitTypeIds, each only when isColumnExists reports it
 * missing, and inserts a SyncTables row for VisitIDsTypes. Existing Invoices rows get NULL in the
 * new columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_915_916 : BaseMigration(915, 916) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("Invoices", "code", database)) {
            database.execSQL("ALTER TABLE Invoices ADD COLUMN code VARCHAR(100) DEFAULT NULL")
        }

        if (!isColumnExists("Invoices", "comments", database)) {
            database.execSQL("ALTER TABLE Invoices ADD COLUMN comments VARCHAR(100) DEFAULT NULL")
        }

        if (!isColumnExists("Invoices", "paymentFormId", database)) {
            database.execSQL("ALTER TABLE Invoices ADD COLUMN paymentFormId integer DEFAULT NULL")
        }

        if (!isColumnExists("Invoices", "form", database)) {
            database.execSQL("ALTER TABLE Invoices ADD COLUMN form char(1) DEFAULT NULL")
        }

        // This insert has no guard: SyncTables must exist, and any exception here stops the step
        // before the Visits column is added.
        database.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'VisitIDsTypes');")

        // Existing visits get the text '[]' here rather than NULL.
        if (!isColumnExists("Visits", "VisitTypeIds", database)) {
            database.execSQL("ALTER TABLE Visits ADD COLUMN VisitTypeIds TEXT DEFAULT '[]'")
        }
    }
}
