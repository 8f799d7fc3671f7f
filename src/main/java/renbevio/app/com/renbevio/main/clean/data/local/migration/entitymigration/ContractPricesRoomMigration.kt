/*
 * Describes the ContractPrices table for migrateEntity: five copied columns, public name
 * constants, and a RoomEntityMigration whose create statement builds temp_ContractPrices with a
 * text id key and text validity dates.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

private const val contractPricesFieldsEnumeration = "id, contractId, priceHeaderId, validFrom, validTo"

const val contractPricesTable = "ContractPrices"
const val fieldContractPricesId = "id"
const val fieldContractPricesExtID = "contractId"
const val fieldContractPricesPriceHeaderId = "priceHeaderId"
const val fieldContractPricesValidFrom = "validFrom"
const val fieldContractPricesValidTo = "validTo"

val contractPricesRoomMigration = object : RoomEntityMigration(
    tableName = contractPricesTable,
    tableFieldsEnumerationStr = contractPricesFieldsEnumeration,
    createTableStr = createContractPricesTable(tempTableName = createTempTableStr(contractPricesTable))
) {}

private fun createContractPricesTable(tempTableName: String = contractPricesTable): String {
    // With its default argument this would create ContractPrices itself. The migration object
    // passes temp_ContractPrices instead, so the old table survives until the copy into the new
    // layout is done.
    return "CREATE TABLE [$tempTableName] (\n" +
            "    id                TEXT PRIMARY KEY NOT NULL,\n" +
            "    contractId        TEXT,\n" +
            "    priceHeaderId     TEXT,\n" +
            "    validFrom         TEXT,\n" +
            "    validTo           TEXT\n" +
            ");"
}
