/*
 * Declares the PriceForTwins columns and one RoomEntityMigration. Its CREATE statement targets the
 * temporary name from createTempTableStr, next to a three-column list in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val priceForTwinsTable = "PriceForTwins"

const val fieldPriceForTwinsId = "PriceHeaderID"
const val fieldPriceForTwinsTwinID = "TwinID"
const val fieldPriceForTwinsDefaultPrice = "DefaultPrice"


private const val priceForTwinsFieldsEnumeration = "$fieldPriceForTwinsId, $fieldPriceForTwinsTwinID, $fieldPriceForTwinsDefaultPrice"


val priceForTwinsMigration = object : RoomEntityMigration(
    tableName = priceForTwinsTable,
    tableFieldsEnumerationStr = priceForTwinsFieldsEnumeration,
    createTableStr = createPriceForTwinsTable(tableName = createTempTableStr(priceForTwinsTable))
) {}

/**
 * Unlike the other builders in this package, this one does not bracket-quote the column names. The
 * key pairs PriceHeaderID with TwinID, so one price header may list many twins but each pair only
 * once. DefaultPrice is INTEGER and NOT NULL, and it becomes 0 when an INSERT omits it.
 */
private fun createPriceForTwinsTable(tableName: String = priceForTwinsTable) = "CREATE TABLE $tableName" +
        " ($fieldPriceForTwinsId TEXT NOT NULL," +
        " $fieldPriceForTwinsTwinID TEXT NOT NULL," +
        " $fieldPriceForTwinsDefaultPrice INTEGER NOT NULL DEFAULT(0)," +
        " PRIMARY KEY ($fieldPriceForTwinsId, $fieldPriceForTwinsTwinID));"
