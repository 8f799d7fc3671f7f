/*
 * Adds VisitTypeMS and VisitTypeIds to Visits when each is missing, with apply binding the table
 * name to this for both checks. VisitTypeIds is also added by the 915 to 916 step, so its guard
 * here skips it wherever that step already ran.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_918_919 : BaseMigration(918, 919) {

    override fun migration(database: SupportSQLiteDatabase) {
        "Visits".apply {
            if (!isColumnExists(this, "VisitTypeMS", database))
                database.execSQL("ALTER TABLE $this ADD COLUMN VisitTypeMS INTEGER")

            if (!isColumnExists(this, "VisitTypeIds", database)) {
                database.execSQL("ALTER TABLE $this ADD COLUMN VisitTypeIds TEXT DEFAULT '[]'")
            }
        }
    }
}
