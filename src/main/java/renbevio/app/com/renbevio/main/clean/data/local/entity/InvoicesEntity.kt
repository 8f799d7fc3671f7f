/*
 * Holds one invoice as immutable, mostly nullable fields, where only id has a default of 0,
 * alongside constants naming its table and client ID column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class InvoicesEntity(
    val id: Int = 0,
    val extID: String?,
    val docTypeID: String?,
    val docStatusID: String?,
    val contractHeaderExtID: String?,
    val invSum: Double?,
    val invDebSum: Double?,
    val invDate: String?,
    val invDelayDate: String?,
    val orderHeaderID: String?,
    val employeeExtID: String?,
    val ttExtID: String?,
    val employeeName: String?,
    val clientExtID: String?,
    val clientName: String?,
    val code: String?,
    val comments: String?,
    val paymentFormId: Int?,
    val form: String?
) {
    companion object {
        const val TABLE_NAME = "Invoices"
        /**
         * Spelled exactly like the clientExtID property, so the column name and the field stay
         * aligned.
         */
        const val EXT_CLIENT_ID = "clientExtID"
    }
}
