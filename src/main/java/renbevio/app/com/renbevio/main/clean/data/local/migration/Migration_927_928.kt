/*
 * Adds a BOOLEAN relationType column to StorageFiles for the 927 to 928 step when it is absent;
 * existing rows hold NULL because the column has no default.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_927_928 : BaseMigration(927, 928) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("StorageFiles", "relationType", database)) {
            database.execSQL("ALTER TABLE StorageFiles ADD COLUMN relationType BOOLEAN")
        }
    }
}
