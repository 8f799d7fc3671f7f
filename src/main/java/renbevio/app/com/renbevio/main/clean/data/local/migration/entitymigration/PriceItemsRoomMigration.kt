/*
 * Defines the PriceItems table's seven column names and a column list in the same order as its
 * CREATE TABLE statement. Both are passed with the table name to an anonymous RoomEntityMigration.
 * The statement is built for the name createTempTableStr returns, not for PriceItems itself.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val priceItemsTable = "PriceItems"
/**
 * Despite the ExtId in the constant's name, the column it names is Id, the table's primary key.
 */
const val fieldPriceItemsExtId = "Id"
const val fieldPriceItemsPriceHeaderId = "PriceHeaderId"
const val fieldPriceItemsPriceHeaderName = "PriceHeaderName"
const val fieldPriceItemsProductId = "ProductId"
const val fieldPriceItemsProductName = "ProductName"
const val fieldPriceItemsPrice = "Price"
const val fieldPriceItemsPricePromo = "PricePromo"
private const val priceItemsFieldsEnumeration = "$fieldPriceItemsExtId, " +
        "$fieldPriceItemsPriceHeaderId, $fieldPriceItemsPriceHeaderName, " +
        "$fieldPriceItemsProductId, $fieldPriceItemsProductName, $fieldPriceItemsPrice, " +
        "$fieldPriceItemsPricePromo"

/**
 * Price and PricePromo are the only REAL columns and every other column is TEXT. Only Id is NOT
 * NULL, so any of the other six may be left empty on insert.
 */
private fun CreatePriceItemsTable(TableName: String = priceItemsTable): String {
return "CREATE TABLE $TableName " +
        "( [$fieldPriceItemsExtId] TEXT NOT NULL, " +
        "[$fieldPriceItemsPriceHeaderId] TEXT, " +
        "[$fieldPriceItemsPriceHeaderName] TEXT, " +
        "[$fieldPriceItemsProductId] TEXT, " +
        "[$fieldPriceItemsProductName] TEXT, " +
        "[$fieldPriceItemsPrice] REAL, " +
        "[$fieldPriceItemsPricePromo] REAL," +
        "PRIMARY KEY ($fieldPriceItemsExtId))"
}


val priceItemsRoomMigration = object : RoomEntityMigration(
    priceItemsTable,
    priceItemsFieldsEnumeration,
    CreatePriceItemsTable(createTempTableStr(priceItemsTable))
){}
