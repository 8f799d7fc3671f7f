/*
 * Rebuilds seven tables in turn for the step from 940 to 941, the pair passed to BaseMigration.
 * Each table goes through migrateEntity with its RoomEntityMigration description. That creates the
 * new layout under a temporary name, copies the listed columns over, drops the old table and
 * renames the copy into place.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.quantityBySalePointsMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.storageFileChannelSalesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.storageFileQuestHeadersMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.storageFileQuestItemMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.storageFileTTMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.storageFilesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.storageFolderMigration

class Migration_940_941 : BaseMigration(940, 941) {
    override fun migration(database: SupportSQLiteDatabase) {

        // migrateEntity catches its own exceptions, so a failed rebuild of one table does not stop
        // the calls after it.
        migrateEntity(database, quantityBySalePointsMigration)

        migrateEntity(database, storageFilesMigration)

        migrateEntity(database, storageFileTTMigration)

        migrateEntity(database, storageFolderMigration)

        migrateEntity(database, storageFileQuestItemMigration)

        migrateEntity(database, storageFileQuestHeadersMigration)

        migrateEntity(database, storageFileChannelSalesMigration)
    }
}
