/*
 * For the 934 to 935 step, creates OrderCommentPatterns with a TEXT id key and a required name,
 * and skips this when checkTableExist reports that the table is present.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_934_935 : BaseMigration(934, 935) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!checkTableExist("OrderCommentPatterns", database)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS OrderCommentPatterns (" +
                    "id TEXT NOT NULL, " +
                    "name TEXT NOT NULL, " +
                    "PRIMARY KEY (" +
                    "id" +
                    "));")
        }
    }
}
