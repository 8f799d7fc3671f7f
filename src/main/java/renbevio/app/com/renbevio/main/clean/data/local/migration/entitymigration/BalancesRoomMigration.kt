/*
 * Describes the Balances table for migrateEntity. It holds the column list copied during a
 * rebuild, public constants naming each column, and a RoomEntityMigration whose create statement
 * builds the new layout as temp_Balances.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * Serves as both the INSERT column list and the SELECT list, so each name must be a column of the
 * old Balances table and of the create statement below.
 */
private const val balancesFieldsEnumeration = "iD, employeeExtID, ttExtID, clientExtID, contractHeaderExtID, balance, balanceOverdue, balanceDate, limitOverdue"

const val balancesTable = "Balances"
const val fieldBalancesId = "iD"
const val fieldBalancesExtID = "employeeExtID"
const val fieldBalancesName = "ttExtID"
const val fieldBalancesClientExtID = "clientExtID"
const val fieldBalancesContractHeaderExtID = "contractHeaderExtID"
const val fieldBalancesBalance = "balance"
const val fieldBalancesBalanceOverdue = "balanceOverdue"
const val fieldBalancesBalanceDate = "balanceDate"
const val fieldBalancesLimitOverdue = "limitOverdue"

/**
 * The create statement is built once, when this top-level property is initialised.
 */
val balancesRoomMigration = object : RoomEntityMigration(
    tableName = balancesTable,
    tableFieldsEnumerationStr = balancesFieldsEnumeration,
    createTableStr = createBalancesTable(tempTableName = createTempTableStr(balancesTable))
) {}

private fun createBalancesTable(tempTableName: String = balancesTable): String {
    // Because iD is in the copied list, existing row ids are kept; AUTOINCREMENT only picks an id
    // for rows inserted without one.
    return "CREATE TABLE [$tempTableName] (\n" +
            "    iD                    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
            "    employeeExtID          TEXT,\n" +
            "    ttExtID                TEXT,\n" +
            "    clientExtID            TEXT,\n" +
            "    contractHeaderExtID    TEXT,\n" +
            "    balance                REAL,\n" +
            "    balanceOverdue         REAL,\n" +
            "    balanceDate            TEXT,\n" +
            "    limitOverdue           INTEGER\n" +
            ");"
}
