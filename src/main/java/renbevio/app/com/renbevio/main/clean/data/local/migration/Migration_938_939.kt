/*
 * For the 938 to 939 step, passes ten imported entity migrations to migrateEntity, one at a time.
 * The step makes no execSQL call of its own, so every schema or data change here comes from those
 * calls. Nothing is checked between calls, and any failure inside one of them stops the remaining
 * calls from running.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.balancesRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.clientsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.contractHeadersRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.contractPricesRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.invoicesRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.productForTtByChannelsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.questCategoriesRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.questHeadersRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.stepsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.visitTypesRoomMigration

class Migration_938_939 : BaseMigration(938, 939) {
    override fun migration(database: SupportSQLiteDatabase) {

        // The calls run one after another on the same database, so each later call sees what the
        // earlier ones changed. For example, stepsRoomMigration has already run when
        // questHeadersRoomMigration starts, and reordering this list changes that.
        migrateEntity(database, balancesRoomMigration)
        migrateEntity(database, clientsRoomMigration)
        migrateEntity(database, contractHeadersRoomMigration)
        migrateEntity(database, contractPricesRoomMigration)
        migrateEntity(database, invoicesRoomMigration)
        migrateEntity(database, productForTtByChannelsRoomMigration)
        migrateEntity(database, stepsRoomMigration)
        migrateEntity(database, questCategoriesRoomMigration)
        migrateEntity(database, questHeadersRoomMigration)
        migrateEntity(database, visitTypesRoomMigration)
    }
}
