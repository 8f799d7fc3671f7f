/*
 * Adds two integer flag columns, DiscountProgram.isAutoUse and ProductGroups.invisibleInOrder,
 * each only when isColumnExists does not already find it, so a repeated run changes nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_941_942 : BaseMigration(941, 942) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("DiscountProgram", "isAutoUse", database)) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, so
            // every existing row gets 0.
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN isAutoUse INTEGER NOT NULL DEFAULT 0")
        }

        if (!isColumnExists("ProductGroups", "invisibleInOrder", database)) {
            database.execSQL("ALTER TABLE ProductGroups ADD COLUMN invisibleInOrder INTEGER NOT NULL DEFAULT 0")
        }
    }
}
