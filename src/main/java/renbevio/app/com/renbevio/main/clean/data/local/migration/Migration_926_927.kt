/*
 * Adds a BOOLEAN isNew column to ResultOnlineRecognition for the 926 to 927 step, only when it is
 * missing; existing rows hold NULL because no default is given.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_926_927 : BaseMigration(926, 927) {

    override fun migration(database: SupportSQLiteDatabase) {
        if (!isColumnExists("ResultOnlineRecognition", "isNew", database)) {
            database.execSQL("ALTER TABLE ResultOnlineRecognition ADD COLUMN isNew BOOLEAN")
        }
    }
}
