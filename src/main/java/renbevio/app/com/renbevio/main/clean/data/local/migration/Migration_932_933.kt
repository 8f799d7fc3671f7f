/*
 * For the 932 to 933 step, passes paymentsRoomMigration to migrateEntity, then creates the
 * DocumentAttributes and DocumentAttributeValues tables if they do not already exist.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.paymentsRoomMigration

class Migration_932_933 : BaseMigration(932, 933) {
    override fun migration(database: SupportSQLiteDatabase) {
        migrateEntity(database, paymentsRoomMigration)

        // The CREATE runs only when checkTableExist returns false, and IF NOT EXISTS also turns
        // the statement into a no-op when the table is present, so an existing table keeps its
        // rows.
        if (!checkTableExist("DocumentAttributes", database)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS DocumentAttributes (" +
                    "id TEXT NOT NULL, " +
                    "mobileName TEXT NOT NULL, " +
                    "valueOptions TEXT, " +
                    "documentTypeId INTEGER NOT NULL, " +
                    "answerFormatId TEXT NOT NULL, " +
                    "sortId INTEGER NOT NULL, " +
                    "PRIMARY KEY (" +
                    "id" +
                    "));")
        }

        // Each value row is keyed only by its own id, so one document may hold any number of rows,
        // and no constraint ties documentId or documentAttrId to other tables.
        if (!checkTableExist("DocumentAttributeValues", database)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS DocumentAttributeValues (" +
                    "id TEXT NOT NULL, " +
                    "documentId TEXT NOT NULL, " +
                    "documentAttrId TEXT NOT NULL, " +
                    "value TEXT, " +
                    "PRIMARY KEY (" +
                    "id" +
                    "));")
        }
    }
}
