/*
 * Describes the RemnantDocumentsDetails table for a migration in the same shape as its sibling
 * entity files. It has column constants, a private column list and a CREATE builder. An anonymous
 * RoomEntityMigration bundles the real table name, the list and DDL for the name from
 * createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldRemnantDocumentsDetails_RemnantDocID = "RemnantDocID"
const val fieldRemnantDocumentsDetails_ProductId = "ProductId"
const val fieldRemnantDocumentsDetails_Quantity = "Quantity"
const val fieldRemnantDocumentsDetails_Sent = "Sent"

const val remnantDocumentsDetailsTable = "RemnantDocumentsDetails"

private const val remnantDocumentsDetailsFieldsEnumeration =
    "$fieldRemnantDocumentsDetails_RemnantDocID, $fieldRemnantDocumentsDetails_ProductId, $fieldRemnantDocumentsDetails_Quantity, $fieldRemnantDocumentsDetails_Sent"


/**
 * This builder wraps the name in brackets itself, so the passed name is quoted here. The key pairs
 * RemnantDocID with ProductId, so one document can hold a given product in only one row. Quantity
 * and Sent may be NULL.
 */
private fun createRemnantDocumentsDetailsTable(tableName: String = "RemnantDocumentsDetails") =
    "CREATE TABLE " +
            "[$tableName] (\n" +
            " [RemnantDocID] TEXT NOT NULL, \n" +
            " [ProductId] TEXT NOT NULL, \n" +
            " [Quantity] REAL , \n" +
            " [Sent] INTEGER, \n" +
            " PRIMARY KEY ([RemnantDocID], [ProductId]))"


val remnantDocumentsDetailsRoomMigration =
    object : RoomEntityMigration(tableName = remnantDocumentsDetailsTable,
        tableFieldsEnumerationStr = remnantDocumentsDetailsFieldsEnumeration,
        createTableStr = createRemnantDocumentsDetailsTable(
            createTempTableStr(
                remnantDocumentsDetailsTable
            )
        )) {}
