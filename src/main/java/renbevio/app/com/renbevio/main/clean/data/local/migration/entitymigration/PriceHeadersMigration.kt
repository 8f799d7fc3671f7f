/*
 * Describes the PriceHeaders table as two column names, a comma-separated column list and a CREATE
 * TABLE statement. All three are handed with the table name to an anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val priceHeadersTable = "PriceHeaders"
const val fieldPriceHeadersId = "Id"
const val fieldPriceHeadersName = "Name"
private const val priceHeadersEnumeration = "$fieldPriceHeadersId, $fieldPriceHeadersName"

/**
 * The table name is inserted without brackets, so the name createTempTableStr returns must be a
 * bare SQLite identifier.
 */
private fun CreatePriceHeadersTable(TableName: String = priceHeadersTable): String {
    return "CREATE TABLE $TableName ([$fieldPriceHeadersId] TEXT NOT NULL ,[$fieldPriceHeadersName] TEXT, "+
            " PRIMARY KEY ($fieldPriceHeadersId));"
}

val priceHeadersMigration = object : RoomEntityMigration(
    priceHeadersTable,
    priceHeadersEnumeration,
    CreatePriceHeadersTable(createTempTableStr(priceHeadersTable))
){}
