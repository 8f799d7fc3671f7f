/*
 * Describes the Remains table for a migration. It has column constants, a private list of them and
 * a CREATE builder. remainsMigration pairs the real name and the list with DDL for the name
 * createTempTableStr gives for Remains.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldRemainsAmount = "Amount"
const val fieldRemainsProdId = "ProductId"
const val fieldRemainsWar = "WarehouseExtID"
const val fieldRemainsId = "Id"

const val remainsTable = "Remains"

private const val remainsFieldsEnumeration =
    "$fieldRemainsId, $fieldRemainsWar, $fieldRemainsProdId, $fieldRemainsAmount"

/**
 * Id alone is the primary key; WarehouseExtID, ProductId and Amount all accept NULL.
 */
private fun createRemainsTable(tableName: String = "Remains") =
    "CREATE TABLE $tableName" +
            " ([Id] TEXT NOT NULL ,[WarehouseExtID] TEXT, [ProductId] TEXT, [Amount] REAL,  PRIMARY KEY (Id));"


val remainsMigration =
    object : RoomEntityMigration(
        tableName = remainsTable, tableFieldsEnumerationStr = remainsFieldsEnumeration,
        createTableStr = createRemainsTable(
            createTempTableStr(
                remainsTable
            )
        )
    ) {}
