/*
 * Holds one discount program link row with an id, its program id and a nullable discount, under
 * the DiscountProgramLinks table name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramLinksTable(
    val id: String,

    val discountProgramId: String,

    val discount: Double?
) {
    companion object {
        const val TABLE_NAME = "DiscountProgramLinks"
    }
}
