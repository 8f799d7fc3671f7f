/*
 * For the 935 to 936 step, adds a retrofitSync column to SyncServices and then passes eight entity
 * migrations to migrateEntity, one after another.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.brandsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.manufacturersMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.priceForTwinsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.priceHeadersMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.productsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.remainsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.salerRoutesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.subBrandsMigration

class Migration_935_936 : BaseMigration(935, 936) {
    override fun migration(database: SupportSQLiteDatabase) {

        // The ALTER is skipped when the column already exists; otherwise existing SyncServices
        // rows take 0 from the default.
        if (!isColumnExists("SyncServices", "retrofitSync", database))
            database.execSQL("ALTER TABLE SyncServices ADD COLUMN retrofitSync INTEGER DEFAULT 0")

        // These calls run in strict order on the same database, so each one sees whatever the
        // calls above it have already done. Keep this order in mind when adding, removing or
        // moving an entry, since a later migration may find different tables or data if an earlier
        // one changes.
        migrateEntity(database, remainsMigration)
        migrateEntity(database, priceHeadersMigration)
        migrateEntity(database, priceForTwinsMigration)
        migrateEntity(database, salerRoutesMigration)
        migrateEntity(database, manufacturersMigration)
        migrateEntity(database, brandsMigration)
        migrateEntity(database, subBrandsMigration)
        migrateEntity(database, productsRoomMigration)
    }
}
