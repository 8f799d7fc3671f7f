/*
 * Adds isNewOnlineRecognition to Files for the 931 to 932 step when it is absent; because SQLite
 * gives a BOOLEAN column numeric affinity, the '0' default is stored as integer 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_931_932 : BaseMigration(931, 932) {
    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("Files", "isNewOnlineRecognition", database)) {
            database.execSQL("ALTER TABLE Files ADD COLUMN isNewOnlineRecognition BOOLEAN DEFAULT '0'")
        }
    }
}
