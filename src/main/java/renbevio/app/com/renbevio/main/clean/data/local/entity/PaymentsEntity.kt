/*
 * Models one payment tied to a visit and client, with optional invoice, contract, contact and
 * balance links left nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PaymentsEntity(
        val id: String,
        val visitId: String,
        val clientId: String,
        val docInvoiceId: String?,
        val contractHeaderId: String?,
        val contactExtId: String?,
        val amount: Double,
        val comment: String,
        val createDateTime: String,
        val balanceId: String?,
        val sent: Int,
        val ttExtId: String,
        val paymentType: Int
) {
    companion object {
        const val TABLE_NAME = "Payments"
        const val PAYMENT_EXT_ID = "id"
        /**
         * Column name for the sent flag, which this class stores as an Int rather than a Boolean.
         */
        const val IS_SEND = "sent"
    }
}
