package renbevio.app.com.renbevio.main.clean.data.local.migration

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

fun isColumnExists(table: String, column: String?, db: SupportSQLiteDatabase): Boolean {
    val dbCursor: Cursor? = db.query("PRAGMA table_info($table)", null)
    var isColumnExists = false
    if (dbCursor != null) {
        while (dbCursor.moveToNext()) {
            val name = dbCursor.getString(dbCursor.getColumnIndex("name"))
            // Names match case-insensitively, so subcategoryid finds SubCategoryId; a missing
            // table yields no rows and a null column never matches, and both give false.
            if (name.equals(column, true)) isColumnExists = true
        }
        dbCursor.close()
    }
    return isColumnExists
}
