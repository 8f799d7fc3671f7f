/*
 * Moves the schema from 910 to 911 by running eight entity migrations through the inherited
 * migrateEntity in list order, creating the OrderPaymentForm table, and then rebuilding
 * OrderHeaders so it gains an OrderPaymentFormId column and keeps its rows. The rebuild is the
 * usual SQLite create-copy-drop-rename sequence, because ALTER TABLE cannot reshape a table in
 * place. Every step runs on the one SupportSQLiteDatabase passed in, in the written order. Later
 * steps assume the earlier ones succeeded, because the catch block ends the migration with the
 * same exception.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.contactsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.pointOfSaleRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.priceItemsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.productGroupsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.productsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.remnantDocumentsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.remnantDocumentsDetailsRoomMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.settingsRoomMigration

class Migration_910_911 : BaseMigration(910, 911) {

    override fun migration(database: SupportSQLiteDatabase) {
        // An exception from any step is printed and rethrown, so the migration fails
        // instead of returning normally.
        try {
            // The entity migrations run one at a time in this order. An exception from any of them
            // skips the rest and every statement below it.
            listOf(
                contactsRoomMigration,
                pointOfSaleRoomMigration,
                priceItemsRoomMigration,
                productGroupsRoomMigration,
                productsRoomMigration,
                remnantDocumentsRoomMigration,
                remnantDocumentsDetailsRoomMigration,
                settingsRoomMigration
            ).forEach { migrateEntity(database, it) }

            // IF NOT EXISTS turns this into a no-op when OrderPaymentForm is already present, so
            // its rows are kept.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OrderPaymentForm` " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`extId` TEXT, " +
                        "`name` TEXT, " +
                        "`description` TEXT, " +
                        "`isDefault` INTEGER NOT NULL DEFAULT false)"
            )

            // Rebuild OrderHeaders so that it gets the OrderPaymentFormId column
            database.execSQL(
                "CREATE TABLE temp_OrderHeaders " +
                        "([ID] TEXT PRIMARY KEY NOT NULL," +
                        " [Code] TEXT," +
                        " [DocTypeID] TEXT," +
                        " [TwinID] TEXT NOT NULL," +
                        " [EmployeeExtID] TEXT NOT NULL," +
                        " [CreateDate] TEXT NOT NULL," +
                        " [DocDate] TEXT NOT NULL," +
                        " [UploadDate] TEXT," +
                        " [DelayLimit] INTEGER NOT NULL," +
                        " [DocSum] REAL NOT NULL," +
                        " [DocTaxSum] REAL NOT NULL," +
                        " [TotalSum] REAL NOT NULL," +
                        " [PrepSum] REAL NOT NULL," +
                        " [PriceHeaderExtID] TEXT," +
                        " [Comments] TEXT," +
                        " [RGB] TEXT," +
                        " [Payment] TEXT," +
                        " [VisitID] TEXT," +
                        " [WarehouseExtID] TEXT NOT NULL," +
                        " [PromoDiscountSum] REAL," +
                        " [DeliveryTimeFrom] TEXT NOT NULL," +
                        " [DeliveryTimeTo] TEXT NOT NULL," +
                        " [ContactExtID] TEXT," +
                        " [ExtStatus] TEXT," +
                        " [Sent] INTEGER," +
                        " [idPairedOrderOtherForm] TEXT," +
                        " [idPairedRemnantDocument] TEXT," +
                        "[pairedPromoOrderId] TEXT," +
                        "[IsPromoOrder] INTEGER DEFAULT(0) NOT NULL," +
                        "[OrderPaymentFormId] TEXT," +
                        "[contractId] TEXT" +
                        ");"
            )
            // Copies each row through the thirty columns named here. OrderPaymentFormId is left
            // out, so every copied row gets NULL in it. Each listed column must exist in the old
            // OrderHeaders, and each old value must satisfy the new NOT NULL columns, otherwise
            // the insert fails and the catch rethrows.
            database.execSQL(
                "INSERT INTO temp_OrderHeaders (" +
                        "ID, Code, DocTypeID, TwinID, " +
                        "EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                        "DelayLimit, DocSum, DocTaxSum, TotalSum," +
                        " PrepSum, PriceHeaderExtID, Comments, RGB, " +
                        "Payment, VisitID, WarehouseExtID, PromoDiscountSum, " +
                        "DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, " +
                        "ExtStatus, Sent, idPairedOrderOtherForm, idPairedRemnantDocument, " +
                        "pairedPromoOrderId, IsPromoOrder, contractId" +
                        ")" +
                        " SELECT " +
                        "ID, Code, DocTypeID, TwinID, " +
                        "EmployeeExtID, CreateDate, DocDate, UploadDate, " +
                        "DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, " +
                        "PriceHeaderExtID, Comments, RGB, Payment, " +
                        "VisitID, WarehouseExtID, PromoDiscountSum, " +
                        "DeliveryTimeFrom, DeliveryTimeTo, ContactExtID, " +
                        "ExtStatus, Sent, idPairedOrderOtherForm, idPairedRemnantDocument, " +
                        "pairedPromoOrderId, IsPromoOrder, contractId" +
                        " FROM OrderHeaders"

            )
            // The old table has to be dropped before the rename, because SQLite rejects renaming a
            // table onto a name that is still in use.
            database.execSQL("DROP TABLE OrderHeaders")
            database.execSQL("ALTER TABLE temp_OrderHeaders RENAME TO OrderHeaders")


            // Adds the column to TempOrderHeaders only when isColumnExists reports it missing, so
            // a second run does not add it twice.
            if (!isColumnExists("TempOrderHeaders", "OrderPaymentFormId", database)) {
                database.execSQL("ALTER TABLE TempOrderHeaders ADD [OrderPaymentFormId] TEXT;")
            }
        } catch (ex: Exception) {
            // printStackTrace only logs the error. The rethrow passes the failure on to whatever
            // called migration.
            ex.printStackTrace()
            throw ex
        }
    }
}
