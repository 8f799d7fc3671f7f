/*
 * Declares the ProductForTtByChannel table, keyed by a PosId and ProductID pair. It passes the
 * table name, the two-column list and a CREATE TABLE statement for the createTempTableStr name to
 * an anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val productForTtByChannelsTable = "ProductForTtByChannel"
const val fieldProductForTtByChannelId = "PosId"
const val fieldProductForTtByChannelProductID = "ProductID"
private const val productForTtByChannelsFieldsEnumeration = "$fieldProductForTtByChannelId, $fieldProductForTtByChannelProductID"

private fun CreateProductForTtByChannelsTable(TableName: String = productForTtByChannelsTable): String {
    // The composite key lets each PosId and each ProductID repeat, but any pair may appear only
    // once. Both columns are NOT NULL because SQLite otherwise admits NULL in a non-integer
    // primary key.
    return "CREATE TABLE [$TableName] (\n" +
            "    $fieldProductForTtByChannelId        TEXT  NOT NULL,\n" +
            "    $fieldProductForTtByChannelProductID    TEXT  NOT NULL, \n" +
            "    PRIMARY KEY ($fieldProductForTtByChannelId, $fieldProductForTtByChannelProductID));"
}

val productForTtByChannelsRoomMigration = object : RoomEntityMigration(
    productForTtByChannelsTable,
    productForTtByChannelsFieldsEnumeration,
    CreateProductForTtByChannelsTable(createTempTableStr(productForTtByChannelsTable))
){}
