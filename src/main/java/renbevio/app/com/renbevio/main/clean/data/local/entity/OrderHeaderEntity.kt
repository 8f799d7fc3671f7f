/*
 * Holds one order header as an immutable data record: links to employee, warehouse, visit,
 * contract and paired orders, monetary totals, a delivery time window and status fields, with the
 * companion giving string names for a table and some columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import java.util.UUID

/**
 * A call without id gets a new random UUID string, whereas copy() keeps the current id.
 */
data class OrderHeaderEntity   (
    val id: String = UUID.randomUUID().toString(),
    val code: String?,
    val docTypeID: String?,
    val twinID: String,
    val employeeExtID: String,
    val createDate: String,
    val docDate: String,
    val uploadDate: String?,
    val delayLimit: Int,
    val docSum: Double,
    val docTaxSum: Double,
    val totalSum: Double,
    val prepSum: Double,
    val priceHeaderExtID: String?,
    val comments: String?,
    val rgb: String?,
    val payment: String?,
    val visitID: String?,
    val warehouseExtID: String,
    val promoDiscountSum: Double?,
    val deliveryTimeFrom: String,
    val deliveryTimeTo: String,
    val contactExtID: String?,
    val extStatus: String?,
    val sent: Int? = 0,
    val idPairedOrderOtherForm:String?,
    val idPairedRemnantDocument:String?,
    val pairedPromoOrderId:String?,
    val isPromoOrder:Int,
    val orderPaymentFormId:String?,
    val contractId:String?
) {
    companion object {
        const val TABLE_NAME = "OrderHeaders"
        const val ORDER_EXT_ID = "ID"
        const val EX_STATE = "ExtStatus"
        const val VISIT_FROM_ID = "VisitID"
    }
}
