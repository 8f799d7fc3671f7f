/*
 * Defines the Payments column names and one RoomEntityMigration built from the real table name, a
 * 13-column list, and a CREATE statement written for the temporary name that createTempTableStr
 * returns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val paymentsTable = "Payments"
const val fieldPaymentId = "id"
const val fieldPaymentVisitId = "visitId"
const val fieldPaymentClientId = "clientId"
const val fieldPaymentDocInvoiceId = "docInvoiceId"
const val fieldPaymentContractHeaderId = "contractHeaderId"
const val fieldPaymentContactExtId = "contactExtId"
const val fieldPaymentAmount = "amount"
const val fieldPaymentComment = "comment"
const val fieldPaymentCreateDateTime = "createDateTime"
const val fieldPaymentBalanceId = "balanceId"
const val fieldPaymentSent = "sent"
const val fieldPaymentTtExtId = "ttExtId"
const val fieldPaymentPaymentType = "paymentType"


/**
 * The trailing space after paymentType does no harm in an SQL column list. The order, from id to
 * paymentType, matches createPaymentsTable.
 */
private const val paymentsFieldsEnumeration = "$fieldPaymentId, $fieldPaymentVisitId, $fieldPaymentClientId," +
        " $fieldPaymentDocInvoiceId, $fieldPaymentContractHeaderId, $fieldPaymentContactExtId," +
        " $fieldPaymentAmount, $fieldPaymentComment, $fieldPaymentCreateDateTime," +
        " $fieldPaymentBalanceId, $fieldPaymentSent, $fieldPaymentTtExtId," +
        " $fieldPaymentPaymentType "

val paymentsRoomMigration = object : RoomEntityMigration(
    tableName = paymentsTable,
    tableFieldsEnumerationStr = paymentsFieldsEnumeration,
    createTableStr = createPaymentsTable(tableName = createTempTableStr(paymentsTable))
) {}

/**
 * id is a TEXT primary key. docInvoiceId, contractHeaderId, contactExtId and balanceId are the
 * only nullable columns; every other column is NOT NULL. paymentType falls back to 0 only when an
 * INSERT omits it, so an explicit NULL there, or in comment, still fails. amount is REAL and sent
 * is INTEGER.
 */
private fun createPaymentsTable(tableName: String = paymentsTable) = "CREATE TABLE $tableName" +
        " ([$fieldPaymentId] TEXT PRIMARY KEY NOT NULL," +
        " [$fieldPaymentVisitId] TEXT NOT NULL," +
        " [$fieldPaymentClientId] TEXT NOT NULL," +
        " [$fieldPaymentDocInvoiceId] TEXT," +
        " [$fieldPaymentContractHeaderId] TEXT," +
        " [$fieldPaymentContactExtId] TEXT," +
        " [$fieldPaymentAmount] REAL NOT NULL," +
        " [$fieldPaymentComment] TEXT NOT NULL," +
        " [$fieldPaymentCreateDateTime] TEXT NOT NULL," +
        " [$fieldPaymentBalanceId] TEXT," +
        " [$fieldPaymentSent] INTEGER NOT NULL," +
        " [$fieldPaymentTtExtId] TEXT NOT NULL," +
        " [$fieldPaymentPaymentType] INTEGER NOT NULL DEFAULT 0);"
