/*
 * For the 936 to 937 step, adds a nullable extId TEXT column to DiscountProgram when it is
 * missing, then passes pointOfSaleRoomMigration to migrateEntity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.pointOfSaleRoomMigration

class Migration_936_937 : BaseMigration(936, 937) {
    override fun migration(database: SupportSQLiteDatabase) {

        if (!isColumnExists("DiscountProgram","extId", database))
            database.execSQL("ALTER TABLE DiscountProgram ADD COLUMN extId TEXT DEFAULT NULL")

        migrateEntity(database, pointOfSaleRoomMigration)
    }
}
