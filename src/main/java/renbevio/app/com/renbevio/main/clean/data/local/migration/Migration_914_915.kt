/*
 * Upgrades from 914 to 915 in three ordered phases. First, four entity migrations run through
 * migrateEntity. Next, the eight discount-program tables are created from the private companion
 * constants. Finally, orderHeadersRoomMigration runs, after those tables exist. Each CREATE uses
 * IF NOT EXISTS, so a table that is already present keeps its rows; any exception stops the
 * remaining phases.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.orderHeadersRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.tempOrderItemsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.tradePromoBenefitsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.tradePromoNeedSetsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.tradeTwinPromoActionsRoomMigration

class Migration_914_915 : BaseMigration(914, 915) {

    override fun migration(database: SupportSQLiteDatabase) {

        listOf(
            tradePromoBenefitsRoomMigration,
            tradePromoNeedSetsRoomMigration,
            tradeTwinPromoActionsRoomMigration,
            tempOrderItemsRoomMigration
        ).forEach { migrateEntity(database, it) }

        // Each command may hold several statements separated by ';'
        listOf(
            CREATE_TABLE_DISCOUNT_PROGRAM,
            CREATE_TABLE_DISCOUNT_PROGRAM_LINKS,
            CREATE_TABLE_DISCOUNT_PROGRAM_ORDER_AMOUNT,
            CREATE_TABLE_DISCOUNT_PROGRAM_PAYMENT_DELAY,
            CREATE_TABLE_DISCOUNT_PROGRAM_TT,
            CREATE_TABLE_DISCOUNT_PROGRAM_CLIENTS,
            CREATE_TABLE_DISCOUNT_PROGRAM_RESULTS_TEMP,
            CREATE_TABLE_DISCOUNT_ITEMS
        ).forEach { command ->
            command.split(Regex(";")).forEach { query ->
                database.execSQL(query)
            }
        }

        // Kept apart from the first list so that it runs after the discount tables are created.
        listOf(orderHeadersRoomMigration).forEach {
            migrateEntity(database, it)
        }
    }

    /**
     * None of these strings contains ';', so the split above yields exactly one query per
     * constant, which makes eight execSQL calls in all. execSQL runs a single statement per call,
     * which is why a constant holding several statements needs the split.
     */
    companion object {
        /**
         * Id is the only key, so there is one row per program. beginDate, endDate and
         * linkItemTypeId must be given, while priority and contractHeaderId may be NULL.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM =
            "CREATE TABLE IF NOT EXISTS [DiscountProgram] (" +
                    "[Id] TEXT NOT NULL, " +
                    "[name] TEXT NOT NULL, " +
                    "[description] TEXT, " +
                    "[discountProgramTypeId] INTEGER NOT NULL, " +
                    "[priority] INTEGER, " +
                    "[contractHeaderId] TEXT, " +
                    "[beginDate] TEXT NOT NULL, " +
                    "[endDate] TEXT NOT NULL, " +
                    "[linkItemTypeId] INTEGER NOT NULL, " +
                    "[shortName] VARCHAR (40), " +
                    "PRIMARY KEY([Id]))"

        /**
         * Composite key: the same linked id may appear under several programs, but only once per
         * program. discount may be NULL here.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM_LINKS =
            "CREATE TABLE IF NOT EXISTS [DiscountProgramLinks] (" +
                    "[id] TEXT NOT NULL, " +
                    "[discountProgramId] TEXT NOT NULL, " +
                    "[discount] REAL, " +
                    "PRIMARY KEY([id], [discountProgramId]))"

        /**
         * Each row is one tier: a sumMin to sumMax range of order sums and the discount for it,
         * all required.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM_ORDER_AMOUNT =
            "CREATE TABLE IF NOT EXISTS [DiscountProgramOrderAmount] (" +
                    "[id] TEXT NOT NULL, " +
                    "[discountProgramId] TEXT NOT NULL, " +
                    "[sumMin] REAL NOT NULL, " +
                    "[sumMax] REAL NOT NULL, " +
                    "[discount] REAL NOT NULL, " +
                    "PRIMARY KEY([id]))"

        /**
         * Same tier shape as DiscountProgramOrderAmount, with the range given as daysMin to
         * daysMax.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM_PAYMENT_DELAY =
            "CREATE TABLE IF NOT EXISTS [DiscountProgramPaymentDelay] (" +
                    "[id] TEXT NOT NULL, " +
                    "[discountProgramId] TEXT NOT NULL, " +
                    "[daysMin] INTEGER NOT NULL, " +
                    "[daysMax] INTEGER NOT NULL, " +
                    "[discount] REAL NOT NULL, " +
                    "PRIMARY KEY([id]))"

        /**
         * Pairs programs with ttExtId values, one row per pair. SQLite accepts both the backtick
         * quoting used here and the square brackets used elsewhere.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM_TT =
            "CREATE TABLE IF NOT EXISTS `DiscountProgramTT` (" +
                    "`discountProgramId` TEXT NOT NULL, " +
                    "`ttExtId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`discountProgramId`, `ttExtId`))"

        /**
         * Same pair shape as DiscountProgramTT, keyed by clientExtId.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM_CLIENTS =
            "CREATE TABLE IF NOT EXISTS `DiscountProgramClients` (" +
                    "`discountProgramId` TEXT NOT NULL, " +
                    "`clientExtId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`discountProgramId`, `clientExtId`))"

        /**
         * At most one row per order, program, product and formId; inserting the same four values
         * again violates the primary key.
         */
        private const val CREATE_TABLE_DISCOUNT_PROGRAM_RESULTS_TEMP =
            "CREATE TABLE IF NOT EXISTS [DiscountProgramResultsTemp] (" +
                    "[orderHeaderId] TEXT NOT NULL, " +
                    "[discountProgramId] TEXT NOT NULL, " +
                    "[productId] TEXT NOT NULL, " +
                    "[formId] TEXT NOT NULL, " +
                    "[discount] REAL NOT NULL, " +
                    "[amount] REAL NOT NULL, " +
                    "[quantity] REAL NOT NULL, " +
                    "PRIMARY KEY([orderHeaderId], [discountProgramId], [productId], [formId]))"

        /**
         * Like DiscountProgramResultsTemp but without formId, so the key is order, program and
         * product. It stores discountSum where that table has amount.
         */
        private const val CREATE_TABLE_DISCOUNT_ITEMS =
            "CREATE TABLE IF NOT EXISTS [DiscountItems] (" +
                    "[orderHeaderId] TEXT NOT NULL, " +
                    "[discountProgramId] TEXT NOT NULL, " +
                    "[productId] TEXT NOT NULL, " +
                    "[discount] REAL NOT NULL, " +
                    "[discountSum] REAL NOT NULL, " +
                    "[quantity] REAL NOT NULL, " +
                    "PRIMARY KEY([orderHeaderId], [discountProgramId], [productId]))"
    }
}
