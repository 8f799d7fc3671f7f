/*
 * Describes the ContractHeaders table for migrateEntity: a list of eleven copied columns, public
 * constants naming them, and a RoomEntityMigration whose create statement builds
 * temp_ContractHeaders keyed by a text id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * The order here need not match the create statement, because INSERT and SELECT both name the
 * columns and use this same sequence.
 */
private const val contractHeadersFieldsEnumeration = "id, clientExtId, name, code, contractDate, validFrom, validTo, form, paymentDelay, creditLimit, isDefault"

const val contractHeadersTable = "ContractHeaders"
const val fieldContractHeadersId = "id"
const val fieldContractHeadersExtID = "clientExtId"
const val fieldContractHeadersName = "name"
const val fieldContractHeadersCode = "code"
const val fieldContractHeadersContractDate = "contractDate"
const val fieldContractHeadersValidFrom = "validFrom"
const val fieldContractHeadersValidTo = "validTo"
const val fieldContractHeadersForm = "form"
const val fieldContractHeadersPaymentDelay = "paymentDelay"
const val fieldContractHeadersCreditLimit = "creditLimit"
const val fieldContractHeadersIsDefault = "isDefault"

val contractHeadersRoomMigration = object : RoomEntityMigration(
    tableName = contractHeadersTable,
    tableFieldsEnumerationStr = contractHeadersFieldsEnumeration,
    createTableStr = createContractHeadersTable(tempTableName = createTempTableStr(contractHeadersTable))
) {}

private fun createContractHeadersTable(tempTableName: String = contractHeadersTable): String {
    // SQLite column affinity converts copied values where it can: text '30' in paymentDelay
    // becomes integer 30 and '1500.5' in creditLimit becomes real 1500.5, while the date columns
    // stay text. The \n breaks are only whitespace to SQLite.
    return "CREATE TABLE [$tempTableName] (\n" +
            "    id                 TEXT PRIMARY KEY NOT NULL,\n" +
            "    clientExtId        TEXT,\n" +
            "    name               TEXT,\n" +
            "    code               TEXT,\n" +
            "    contractDate       TEXT,\n" +
            "    validFrom          TEXT,\n" +
            "    validTo            TEXT,\n" +
            "    form               INTEGER,\n" +
            "    paymentDelay       INTEGER,\n" +
            "    creditLimit        REAL,\n" +
            "    isDefault          INTEGER\n" +
            ");"
}
