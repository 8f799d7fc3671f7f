/*
 * Declares the 31 OrderHeaders column names, a column list and a CREATE TABLE builder, and joins
 * them in one RoomEntityMigration. The CREATE statement is generated for the name
 * createTempTableStr gives for OrderHeaders, while the migration object receives the real name and
 * the list alongside it. The list and the statement name the same columns in the same order. That
 * order differs from the order in which the constants are declared: DocTypeID comes third, and
 * VisitID comes before WarehouseExtID and PromoDiscountSum.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldOrderHeadersID = "ID"
const val fieldOrderHeadersCode = "Code"
const val fieldOrderHeadersTwinID = "TwinID"
const val fieldOrderHeadersEmployeeExtID = "EmployeeExtID"
const val fieldOrderHeadersCreateDate = "CreateDate"
const val fieldOrderHeadersDocDate = "DocDate"
const val fieldOrderHeadersUploadDate = "UploadDate"
const val fieldOrderHeadersDelayLimit = "DelayLimit"
const val fieldOrderHeadersDocSum = "DocSum"
const val fieldOrderHeadersDocTaxSum = "DocTaxSum"
const val fieldOrderHeadersTotalSum = "TotalSum"
const val fieldOrderHeadersPrepSum = "PrepSum"
const val fieldOrderHeadersPriceHeaderExtID = "PriceHeaderExtID"
const val fieldOrderHeadersComments = "Comments"
const val fieldOrderHeadersRGB = "RGB"
const val fieldOrderHeadersPayment = "Payment"
const val fieldOrderHeadersWarehouseExtID = "WarehouseExtID"
const val fieldOrderHeadersPromoDiscountSum = "PromoDiscountSum"
const val fieldOrderHeadersVisitID = "VisitID"
const val fieldOrderHeadersDeliveryTimeFrom = "DeliveryTimeFrom"
const val fieldOrderHeadersDeliveryTimeTo = "DeliveryTimeTo"
const val fieldOrderHeadersContactExtID = "ContactExtID"
const val fieldOrderHeadersExtStatus = "ExtStatus"
const val fieldOrderHeadersSent = "Sent"
const val fieldOrderHeadersIdPairedOrderOtherForm = "idPairedOrderOtherForm"
const val fieldOrderHeadersIdPairedRemnantDocument = "idPairedRemnantDocument"
const val fieldOrderHeadersPairedPromoOrderId = "pairedPromoOrderId"
const val fieldOrderHeadersIsPromoOrder = "IsPromoOrder"
const val fieldOrderHeadersDocTypeID = "DocTypeID"
const val fieldOrderHeadersOrderPaymentFormId = "OrderPaymentFormId"
const val fieldOrderHeadersContractId = "contractId"


/**
 * Matches createOrderHeadersTable column for column. The last entries are joined by a comma with
 * no space, which SQL reads the same way. A new column must go into both places at the same
 * position to keep them aligned.
 */
private const val orderHeadersFieldsEnumeration = "$fieldOrderHeadersID, " +
        "$fieldOrderHeadersCode, $fieldOrderHeadersDocTypeID, $fieldOrderHeadersTwinID, " +
        "$fieldOrderHeadersEmployeeExtID, $fieldOrderHeadersCreateDate, $fieldOrderHeadersDocDate, " +
        "$fieldOrderHeadersUploadDate, $fieldOrderHeadersDelayLimit, $fieldOrderHeadersDocSum, " +
        "$fieldOrderHeadersDocTaxSum, $fieldOrderHeadersTotalSum, $fieldOrderHeadersPrepSum, " +
        "$fieldOrderHeadersPriceHeaderExtID, $fieldOrderHeadersComments, $fieldOrderHeadersRGB, " +
        "$fieldOrderHeadersPayment, $fieldOrderHeadersVisitID, $fieldOrderHeadersWarehouseExtID, " +
        "$fieldOrderHeadersPromoDiscountSum, $fieldOrderHeadersDeliveryTimeFrom, " +
        "$fieldOrderHeadersDeliveryTimeTo, $fieldOrderHeadersContactExtID, $fieldOrderHeadersExtStatus, " +
        "$fieldOrderHeadersSent, " +
        "$fieldOrderHeadersIdPairedOrderOtherForm, " +
        "$fieldOrderHeadersIdPairedRemnantDocument, " +
        "$fieldOrderHeadersPairedPromoOrderId, " +
        "$fieldOrderHeadersIsPromoOrder," +
        "$fieldOrderHeadersOrderPaymentFormId," +
        "$fieldOrderHeadersContractId"

/**
 * A compile-time const, so declaring it below the list has no effect on initialisation order. The
 * migration object that uses it is created after it.
 */
const val OrderHeadersTable = "OrderHeaders"

/**
 * The temporary-table CREATE string is computed once, when this property is initialised, and is
 * fixed from then on.
 */
val orderHeadersRoomMigration = object : RoomEntityMigration(
    tableName = OrderHeadersTable,
    tableFieldsEnumerationStr = orderHeadersFieldsEnumeration,
    createTableStr = createOrderHeadersTable(tableName = createTempTableStr(OrderHeadersTable))
) {}

/**
 * ID is a TEXT primary key, so rows are keyed by a string the caller supplies rather than a
 * generated number. Besides ID, thirteen columns are NOT NULL: TwinID, EmployeeExtID, CreateDate,
 * DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, WarehouseExtID, DeliveryTimeFrom,
 * DeliveryTimeTo and IsPromoOrder. SQLite rejects a row that carries NULL in any of them. Dates
 * and delivery times are stored as TEXT and sums as REAL. IsPromoOrder's DEFAULT(0) applies only
 * when an INSERT leaves that column out.
 */
private fun createOrderHeadersTable(tableName: String = OrderHeadersTable) = "CREATE TABLE $tableName" +
        " ([$fieldOrderHeadersID] TEXT PRIMARY KEY NOT NULL, " +
        "[$fieldOrderHeadersCode] TEXT, " +
        "[$fieldOrderHeadersDocTypeID] TEXT, " +
        "[$fieldOrderHeadersTwinID] TEXT NOT NULL, " +
        "[$fieldOrderHeadersEmployeeExtID] TEXT NOT NULL, " +
        "[$fieldOrderHeadersCreateDate] TEXT NOT NULL, " +
        "[$fieldOrderHeadersDocDate] TEXT NOT NULL, " +
        "[$fieldOrderHeadersUploadDate] TEXT, " +
        "[$fieldOrderHeadersDelayLimit] INTEGER NOT NULL, " +
        "[$fieldOrderHeadersDocSum] REAL NOT NULL, " +
        "[$fieldOrderHeadersDocTaxSum] REAL NOT NULL, " +
        "[$fieldOrderHeadersTotalSum] REAL NOT NULL, " +
        "[$fieldOrderHeadersPrepSum] REAL NOT NULL, " +
        "[$fieldOrderHeadersPriceHeaderExtID] TEXT, " +
        "[$fieldOrderHeadersComments] TEXT, " +
        "[$fieldOrderHeadersRGB] TEXT, " +
        "[$fieldOrderHeadersPayment] TEXT, " +
        "[$fieldOrderHeadersVisitID] TEXT, " +
        "[$fieldOrderHeadersWarehouseExtID] TEXT NOT NULL, " +
        "[$fieldOrderHeadersPromoDiscountSum] REAL, " +
        "[$fieldOrderHeadersDeliveryTimeFrom] TEXT NOT NULL, " +
        "[$fieldOrderHeadersDeliveryTimeTo] TEXT NOT NULL, " +
        "[$fieldOrderHeadersContactExtID] TEXT, " +
        "[$fieldOrderHeadersExtStatus] TEXT, " +
        "[$fieldOrderHeadersSent] INTEGER, " +
        "[$fieldOrderHeadersIdPairedOrderOtherForm] TEXT, " +
        "[$fieldOrderHeadersIdPairedRemnantDocument] TEXT," +
        "[$fieldOrderHeadersPairedPromoOrderId] TEXT," +
        "[$fieldOrderHeadersIsPromoOrder] INTEGER DEFAULT(0) NOT NULL," +
        "[$fieldOrderHeadersOrderPaymentFormId] TEXT," +
        "[$fieldOrderHeadersContractId] TEXT);"
