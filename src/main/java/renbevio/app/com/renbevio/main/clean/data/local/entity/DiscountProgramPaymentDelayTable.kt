/*
 * Describes one DiscountProgramPaymentDelay row, a discount paired with the day range daysMin to
 * daysMax for one program.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramPaymentDelayTable(
    val id: String,
    val discountProgramId: String,  //FK DiscountProgramTable.id
    val daysMin: Int,
    val daysMax: Int,
    val discount: Double
) {
    companion object {
        const val TABLE_NAME = "DiscountProgramPaymentDelay"
    }
}
