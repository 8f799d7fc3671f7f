/*
 * Holds one contract header row: a non-null id plus nullable fields, with constants naming its
 * table and its client id column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ContractHeadersEntity(
    val id: String,

    val clientExtId: String?,

    val name: String?,

    val code: String?,

    val contractDate: String?,

    val validFrom: String?,

    val validTo: String?,

    val form: Int?,

    val paymentDelay: Int?,

    val creditLimit: Double?,

    val isDefault: Int?
) {
    companion object {
        const val TABLE_NAME = "ContractHeaders"
        /**
         * The column name matches the clientExtId property name.
         */
        const val CLIENT_ID = "clientExtId"
    }
}
