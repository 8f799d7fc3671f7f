/*
 * Adds a nullable INTEGER Multiplicity column to Products for the 937 to 938 step, only if the
 * table does not already have it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_937_938 : BaseMigration(937, 938) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("Products", "Multiplicity", database))
            database.execSQL("ALTER TABLE Products ADD COLUMN Multiplicity INTEGER DEFAULT NULL")
    }
}
