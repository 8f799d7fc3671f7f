/*
 * Pairs a discount program id with a client id, both non-null, and names the table and the program
 * id column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramClients(
    val discountProgramId: String,

    val clientExtId: String
) {
    companion object {
        const val TABLE_NAME = "DiscountProgramClients"
        const val DISCOUNT_ID = "discountProgramId"
    }
}
