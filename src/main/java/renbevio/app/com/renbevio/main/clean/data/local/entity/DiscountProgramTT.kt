/*
 * Links a discount program to a ttExtId, with optional totalLimit and usedLimit counts.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramTT(
    val discountProgramId: String,

    val ttExtId: String,

    val totalLimit: Int? = null,

    val usedLimit: Int? = null,
) {
    companion object {
        const val TABLE_NAME = "DiscountProgramTT"
        const val DISCOUNT_PROGRAM_ID = "discountProgramId"
    }
}
