/*
 * Inserts a SyncTables row with SyncTypeID 1 for OrderPaymentForm, but only when checkTableExist
 * reports that SyncTables is present; otherwise it does nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_911_912 : BaseMigration(911, 912) {

    override fun migration(database: SupportSQLiteDatabase) {
        checkTableExist("SyncTables", database).let { isExistTable ->
            if (isExistTable) {
                database.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderPaymentForm');")
            }
        }
    }
}
