/*
 * Describes the ReturnReasons table for a migration with column constants, a private list and a
 * CREATE builder. The exported object pairs these with the real table name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldReturnReasonID = "id"
const val fieldReturnReasonName = "name"
const val fieldReturnReasonAbbreviation = "abbreviation"

const val returnReasonsTable = "ReturnReasons"

private const val returnReasonFieldsEnumeration =
    "$fieldReturnReasonID, $fieldReturnReasonName, $fieldReturnReasonAbbreviation"

/**
 * The "Contacts" default is never used: the function is private and its only call passes the
 * createTempTableStr result. id is INTEGER here, not TEXT.
 */
private fun createReturnReasonTable(
    tableName: String = "Contacts"
): String =
    "CREATE TABLE " + tableName +
            " ([id] INTEGER NOT NULL, " +
            "[name] TEXT, " +
            "[abbreviation] TEXT, " +
            "PRIMARY KEY(id));"


val returnReasonRoomMigration =
    object : RoomEntityMigration(tableName = returnReasonsTable,
        tableFieldsEnumerationStr = returnReasonFieldsEnumeration,
        createTableStr = createReturnReasonTable(
            createTempTableStr(
                returnReasonsTable
            )
        )) {}
