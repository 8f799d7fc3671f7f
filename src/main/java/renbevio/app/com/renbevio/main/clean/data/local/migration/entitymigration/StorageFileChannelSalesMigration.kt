/*
 * Defines the StorageFileChannelSales link table and registers its migration. A private builder
 * produces the CREATE TABLE text for the name createTempTableStr derives from the table name. That
 * text goes to RoomEntityMigration along with the real table name and the two-column list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStorageFileChannelSalesId = "StorageFileID"
const val fieldStorageFileChannelSalesExtID = "ChannelSaleID"
const val storageFileChannelSalesTable = "StorageFileChannelSales"

private const val storageFileChannelSalesFieldsEnumeration =
        "$fieldStorageFileChannelSalesId, $fieldStorageFileChannelSalesExtID"

val storageFileChannelSalesMigration = object : RoomEntityMigration(
        storageFileChannelSalesTable,
        storageFileChannelSalesFieldsEnumeration,
        createStorageFileChannelSalesTable(createTempTableStr(storageFileChannelSalesTable))
) {}

private fun createStorageFileChannelSalesTable(tableName: String = storageFileChannelSalesTable): String {
        // Column definitions are literal text while the key uses the constants, so renaming a
        // constant means editing both places.
        return "CREATE TABLE $tableName" +
                " (StorageFileID             TEXT NOT NULL, " +
                "ChannelSaleID             TEXT NOT NULL, " +
                "PRIMARY KEY ($fieldStorageFileChannelSalesId, " +
                "$fieldStorageFileChannelSalesExtID));"
}

