/*
 * Runs only tradePromoActionsRoomMigration through the inherited migrateEntity, wrapped in a
 * one-element list in the same form the other steps use.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.tradePromoActionsRoomMigration

class Migration_912_913 : BaseMigration(912, 913) {
    override fun migration(database: SupportSQLiteDatabase) {
        listOf(
            tradePromoActionsRoomMigration
        ).forEach { migrateEntity(database, it) }
    }
}
