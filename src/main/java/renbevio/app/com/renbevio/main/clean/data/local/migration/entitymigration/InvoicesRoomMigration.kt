/*
 * Declares the Invoices table's name and column names as constants and builds one
 * RoomEntityMigration from them. The migration receives the real table name and a comma-separated
 * column list. It also receives a CREATE TABLE statement that createInvoicesTable writes for the
 * name createTempTableStr returns for Invoices, not for Invoices itself. The column list and the
 * CREATE statement are both built from these constants, so changing a constant's value renames the
 * column in both.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val invoicesTable = "Invoices"
/**
 * These column constants are public and top-level, so other code in the package refers to the same
 * strings the migration uses.
 */
const val fieldInvoiceId = "iD"
const val fieldInvoiceExtID = "extID"
const val fieldInvoiceDocTypeID = "docTypeID"
const val fieldInvoiceDocStatusID = "docStatusID"
const val fieldInvoiceContractHeaderExtID = "contractHeaderExtID"
const val fieldInvoiceInvSum = "invSum"
const val fieldInvoiceInvDebSum = "invDebSum"
const val fieldInvoiceInvDate = "invDate"
const val fieldInvoiceInvDelayDate = "invDelayDate"
const val fieldInvoiceOrderHeaderID = "orderHeaderID"
const val fieldInvoiceEmployeeExtID = "employeeExtID"
const val fieldInvoiceTTExtID = "tTExtID"
const val fieldInvoiceEmployeeName = "employeeName"
const val fieldInvoiceClientExtID = "clientExtID"
const val fieldInvoiceClientName = "clientName"
const val fieldInvoiceCode = "code"
const val fieldInvoiceComments = "comments"
const val fieldInvoicePaymentFormId = "paymentFormId"
const val fieldInvoiceForm = "form"


/**
 * Holds the same 19 columns, in the same order, that createInvoicesTable declares, from iD to
 * form. A column added to one needs adding to the other so the two stay in step.
 */
private const val invoicesFieldsEnumeration = "$fieldInvoiceId, $fieldInvoiceExtID," +
        " $fieldInvoiceDocTypeID, $fieldInvoiceDocStatusID," +
        " $fieldInvoiceContractHeaderExtID, $fieldInvoiceInvSum," +
        " $fieldInvoiceInvDebSum, $fieldInvoiceInvDate," +
        " $fieldInvoiceInvDelayDate, $fieldInvoiceOrderHeaderID," +
        " $fieldInvoiceEmployeeExtID, $fieldInvoiceTTExtID, $fieldInvoiceEmployeeName," +
        " $fieldInvoiceClientExtID, $fieldInvoiceClientName," +
        " $fieldInvoiceCode, $fieldInvoiceComments, $fieldInvoicePaymentFormId, $fieldInvoiceForm"


/**
 * Built once, when this top-level property is initialised. The CREATE text is produced at that
 * point for the temporary name, so the default invoicesTable argument of createInvoicesTable is
 * not used here.
 */
val invoicesRoomMigration = object : RoomEntityMigration(
    tableName = invoicesTable,
    tableFieldsEnumerationStr = invoicesFieldsEnumeration,
    createTableStr = createInvoicesTable(createTempTableStr(invoicesTable))
) {}

/**
 * Only the table name is bracket-quoted here; the column names go in bare. iD is INTEGER PRIMARY
 * KEY AUTOINCREMENT, which in SQLite aliases the rowid. A row inserted with an explicit iD keeps
 * that value, and one inserted without it gets a number above any the table has used before.
 */
private fun createInvoicesTable(tableName : String = invoicesTable) = "CREATE TABLE [$tableName] ( $fieldInvoiceId                        INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, \n" +
        " $fieldInvoiceExtID                      TEXT, \n" +
        " $fieldInvoiceDocTypeID                  TEXT, \n" +
        " $fieldInvoiceDocStatusID                TEXT, \n" +
        " $fieldInvoiceContractHeaderExtID        TEXT, \n" +
        " $fieldInvoiceInvSum                     REAL,\n" +
        " $fieldInvoiceInvDebSum                  REAL,\n" +
        " $fieldInvoiceInvDate                    TEXT, \n" +
        " $fieldInvoiceInvDelayDate               TEXT, \n" +
        " $fieldInvoiceOrderHeaderID              TEXT, \n" +
        " $fieldInvoiceEmployeeExtID              TEXT, \n" +
        " $fieldInvoiceTTExtID                    TEXT,  \n" +
        " $fieldInvoiceEmployeeName               TEXT, \n" +
        " $fieldInvoiceClientExtID                TEXT,\n" +
        " $fieldInvoiceClientName                 TEXT, \n" +
        " $fieldInvoiceCode                       TEXT,\n" +
        " $fieldInvoiceComments                   TEXT, \n" +
        " $fieldInvoicePaymentFormId              INTEGER , \n" +
        " $fieldInvoiceForm                       TEXT"+
        ");"
