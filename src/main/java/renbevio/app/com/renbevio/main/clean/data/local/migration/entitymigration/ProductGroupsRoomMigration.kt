/*
 * Declares the ProductGroups table: seven lowercase column names and a column list matching the
 * CREATE TABLE order. A statement built for the createTempTableStr name is passed with them and
 * the table name to an anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val productGroupsTable = "ProductGroups"
const val fieldProductGroupsId = "id"
const val fieldProductGroupsExtId = "extId"
const val fieldProductGroupsName = "name"
const val fieldProductGroupsColor = "color"
const val fieldProductGroupsSortId = "sortId"
const val fieldProductGroupsDescription = "description"
/**
 * Besides id, checkRemains is the only NOT NULL column. It becomes 0 when an INSERT omits it,
 * while an explicit NULL is rejected.
 */
const val fieldProductGroupsCheckRemains = "checkRemains"
private const val productGroupsFieldsEnumeration = "$fieldProductGroupsId, $fieldProductGroupsExtId, " +
        "$fieldProductGroupsName, $fieldProductGroupsColor, $fieldProductGroupsSortId," +
        " $fieldProductGroupsDescription, $fieldProductGroupsCheckRemains"

private fun CreateProductGroupsTable(TableName: String = productGroupsTable): String {
    // The table name is bracket-quoted, so the generated name may hold characters a bare
    // identifier could not. sortId and checkRemains are the only INTEGER columns.
    return "CREATE TABLE [$TableName] (\n" +
            "[$fieldProductGroupsId] TEXT NOT NULL,\n" +
            "[$fieldProductGroupsExtId] TEXT,\n" +
            "[$fieldProductGroupsName] TEXT,\n" +
            "[$fieldProductGroupsColor] TEXT,\n" +
            "[$fieldProductGroupsSortId] INTEGER,\n" +
            "[$fieldProductGroupsDescription] TEXT,\n" +
            "[$fieldProductGroupsCheckRemains] INTEGER NOT NULL DEFAULT 0,\n" +
            "PRIMARY KEY ([$fieldProductGroupsId]));"
}

val productGroupsRoomMigration = object : RoomEntityMigration(
    productGroupsTable,
    productGroupsFieldsEnumeration,
    CreateProductGroupsTable(createTempTableStr(productGroupsTable))
){}
