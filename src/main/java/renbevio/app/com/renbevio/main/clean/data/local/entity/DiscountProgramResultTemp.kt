/*
 * Holds one row of the DiscountProgramResultsTemp table, tying an order header, program, product
 * and form to a discount, amount and quantity.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramResultTemp(
    val orderHeaderId: String,
    val discountProgramId: String,
    val productId: String,
    val formId: String,
    val discount: Double,
    val amount: Double,
    val quantity: Double
) {
    companion object {
        /**
         * Each constant below holds a column name that equals the name of a property of this
         * class.
         */
        const val TABLE_NAME = "DiscountProgramResultsTemp"
        const val H_PRODUCT_ID = "orderHeaderId"
        const val PRODUCT_ID = "productId"
        const val DISCOUNT_PROGRAM_ID = "discountProgramId"
        const val FROM_ID = "formId"
    }
}
