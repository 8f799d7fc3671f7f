/*
 * Describes one DiscountProgramOrderAmount row, a discount paired with the order-sum range sumMin
 * to sumMax for one program.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramOrderAmountTable(
    val id: String, //PK
    val discountProgramId: String,  //FK DiscountProgramTable.id
    val sumMin: Double,
    val sumMax: Double,
    val discount: Double
) {
    companion object {
        const val TABLE_NAME = "DiscountProgramOrderAmount"
    }
}
