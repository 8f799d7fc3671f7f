/*
 * Holds one payment form record, with its table name and id column name kept as constants beside
 * the fields.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class OrderPaymentForm(
    val id: Int,
    val extId: String?,
    val name: String?,
    val description: String?,
    val isDefault: Boolean = false
) {
    companion object {
        const val TABLE_NAME = "OrderPaymentForm"
        const val ORDER_PAYMENT_FORM_ID = "id"
    }
}
