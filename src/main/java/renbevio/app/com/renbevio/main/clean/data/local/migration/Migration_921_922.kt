/*
 * Resets the OrderPaymentForm entry in SyncTables when that table exists. The delete clears every
 * row with that name, including one added by the 911 to 912 step, so exactly one row with that
 * name remains after the insert.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_921_922 : BaseMigration(921, 922) {

    override fun migration(database: SupportSQLiteDatabase) {
        checkTableExist("SyncTables", database).let { isExistTable ->
            if (isExistTable) {
                database.execSQL("DELETE FROM SyncTables WHERE SyncTableName = 'OrderPaymentForm';")
                database.execSQL("INSERT INTO SyncTables (SyncTypeID, SyncTableName) VALUES (1, 'OrderPaymentForm');")
            }
        }
    }
}
