/*
 * Describes the RemnantDocuments table for a migration. It has column-name constants, a private
 * comma-separated list of them, and a builder for the CREATE statement.
 * remnantDocumentsRoomMigration combines the real table name, that list and the DDL, with the DDL
 * aimed at the name that createTempTableStr returns for RemnantDocuments.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldRemnantDocumentsId = "id"
const val fieldRemnantDocumentsDocTypeID = "DocTypeID"
const val fieldRemnantDocumentsCreateDate = "CreateDate"
const val fieldRemnantDocumentsTwinId = "TwinId"
const val fieldRemnantDocumentsTtExtId = "TtExtId"
const val fieldRemnantDocumentsVisitID = "VisitID"
const val fieldRemnantDocumentsComment = "Comment"
const val fieldRemnantDocumentsSent = "Sent"
const val fieldRemnantDocumentsIdPairedOrderFirstForm = "idPairedOrderFirstForm"
const val fieldRemnantDocumentsIdPairedOrderSecondForm = "idPairedOrderSecondForm"

const val remnantDocumentsTable = "RemnantDocuments"

/**
 * Names all ten columns in the order createRemnantDocumentsTable declares them, matching it one to
 * one.
 */
private const val remnantDocumentsFieldsEnumeration =
    "$fieldRemnantDocumentsId, $fieldRemnantDocumentsDocTypeID, $fieldRemnantDocumentsCreateDate, " +
            "$fieldRemnantDocumentsTwinId, $fieldRemnantDocumentsTtExtId, $fieldRemnantDocumentsVisitID, " +
            "$fieldRemnantDocumentsComment, $fieldRemnantDocumentsSent, $fieldRemnantDocumentsIdPairedOrderFirstForm, $fieldRemnantDocumentsIdPairedOrderSecondForm"

/**
 * The table name is bracket-quoted here. CreateDate is declared REAL, not TEXT. Only id is NOT
 * NULL, and it alone forms the primary key, so two rows can never share an id.
 */
private fun createRemnantDocumentsTable(tableName: String = "RemnantDocuments"): String =
    "CREATE TABLE " +
            "[$tableName]" +
            " (\n[id] TEXT NOT NULL, \n[DocTypeID] TEXT, \n[CreateDate] REAL, \n[TwinId] TEXT, \n[TtExtId] TEXT, \n[VisitID] TEXT, \n[Comment] TEXT, " +
            "\n[Sent] INTEGER, \n[idPairedOrderFirstForm] TEXT, \n[idPairedOrderSecondForm] TEXT, \nPRIMARY KEY (id))"


val remnantDocumentsRoomMigration =
    object : RoomEntityMigration(tableName = remnantDocumentsTable,
        tableFieldsEnumerationStr = remnantDocumentsFieldsEnumeration,
        createTableStr = createRemnantDocumentsTable(
            createTempTableStr(
                remnantDocumentsTable
            )
        )) {}
