/*
 * Holds one order's header as an immutable record: identifiers and dates as strings, amounts as
 * doubles, flags as integers. As a data class, its equality, hashCode and copy all use every
 * constructor property.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * Only sent has a default value (0), so callers may omit it. It is nullable, so an explicit null
 * is still accepted.
 */
data class OrderHeaderDomain(
    val id: String,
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
    val idPairedOrderOtherForm: String?,
    val idPairedRemnantDocument: String?,
    val pairedPromoOrderId: String?,
    val isPromoOrder: Int,
    val orderPaymentFormId: String?,
    val contractId: String?
)
