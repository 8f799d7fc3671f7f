/*
 * Creates SubCategories and SubCategoryLines when they are absent, adds two nullable text columns
 * to Products, and then rebuilds the sync logger table through migrateEntity. Each schema change
 * first checks for the table or column, so a repeated run does not fail on something that already
 * exists.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.syncLoggerRoomMigration

class Migration_942_943 : BaseMigration(942, 943) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!checkTableExist("SubCategories", database)) {
            // categoryId here and subCategoryId below are plain text columns with no foreign key
            // clause, so SQLite does not enforce the links.
            database.execSQL("CREATE TABLE IF NOT EXISTS SubCategories (id TEXT PRIMARY KEY NOT NULL, categoryId TEXT NOT NULL, name TEXT NOT NULL);")
        }
        if (!checkTableExist("SubCategoryLines", database)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS SubCategoryLines (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, subCategoryId TEXT NOT NULL );")
        }

        if (!isColumnExists("Products", "SubCategoryLineId", database)) {
            database.execSQL("ALTER TABLE Products ADD COLUMN SubCategoryLineId TEXT DEFAULT NULL")
        }
        if (!isColumnExists("Products", "SubCategoryId", database)) {
            database.execSQL("ALTER TABLE Products ADD COLUMN SubCategoryId TEXT DEFAULT NULL")
        }

        migrateEntity(database, syncLoggerRoomMigration)
    }
}
