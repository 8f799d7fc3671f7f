/*
 * Adds ProductGroups.checkRemains when it is missing. SQLite rejects adding a NOT NULL column
 * without a non-null default, so DEFAULT 0 is required, and it fills every existing row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_920_921 : BaseMigration(920, 921) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("ProductGroups", "checkRemains", database)) {
            database.execSQL("ALTER TABLE ProductGroups ADD checkRemains INTEGER NOT NULL DEFAULT 0")
        }
    }
}
