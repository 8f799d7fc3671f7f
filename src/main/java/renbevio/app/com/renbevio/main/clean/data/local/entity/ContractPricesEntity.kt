/*
 * Holds one contract price row that links contractId to priceHeaderId with nullable validFrom and
 * validTo strings, plus table and contract column names.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ContractPricesEntity(
    val id: String,

    val contractId: String?,

    val priceHeaderId: String?,

    val validFrom: String?,

    val validTo: String?
) {
    companion object {
        const val TABLE_NAME = "ContractPrices"
        const val CONTRACT_ID = "contractId"
    }
}
