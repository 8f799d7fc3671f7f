/*
 * Describes the Clients table for migrateEntity, keyed by ExtID. It holds the copied column list,
 * public constants naming each column, and a RoomEntityMigration whose create statement builds
 * temp_Clients with eight text columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * The same list feeds both INSERT and SELECT, so a column added to the create statement but left
 * out here is NULL in every copied row after the rebuild.
 */
private const val clientsFieldsEnumeration = "ExtID, Name, LegalAddress, StreetAddress, RegNumb, RegDate, SubjCode, BankInfo"

const val clientsTable = "Clients"
const val fieldClientsId = "ExtID"
const val fieldClientsName = "Name"
const val fieldClientsLegalAddress = "LegalAddress"
const val fieldClientsStreetAddress = "StreetAddress"
const val fieldClientsRegNumb = "RegNumb"
const val fieldClientsRegDate = "RegDate"
const val fieldClientsUnitSubjCode = "SubjCode"
const val fieldClientsBankInfo = "BankInfo"

val clientsRoomMigration = object : RoomEntityMigration(
    tableName = clientsTable,
    tableFieldsEnumerationStr = clientsFieldsEnumeration,
    createTableStr = createClientsTable(tempTableName = createTempTableStr(clientsTable))
) {}

/**
 * The default of Clients for tempTableName goes unused here, because the migration object passes
 * temp_Clients so the old table stays until its data is copied.
 */
private fun createClientsTable(tempTableName: String = clientsTable): String {
    return "CREATE TABLE [$tempTableName] (\n" +
            "    ExtID             TEXT PRIMARY KEY NOT NULL,\n" +
            "    Name              TEXT,\n" +
            "    LegalAddress      TEXT,\n" +
            "    StreetAddress     TEXT,\n" +
            "    RegNumb           TEXT,\n" +
            "    RegDate           TEXT,\n" +
            "    SubjCode          TEXT,\n" +
            "    BankInfo          TEXT\n" +
            ");"
}
