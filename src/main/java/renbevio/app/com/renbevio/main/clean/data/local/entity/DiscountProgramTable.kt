/*
 * Describes one DiscountProgram row with its names, type, optional priority and contract header,
 * begin and end dates kept as strings, link item type and auto-use flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramTable(
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int?,

    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,

    val linkItemTypeId: Int,

    val extId: String?,

    val isAutoUse: Boolean,

    val shortName: String?
) {
    companion object {
        const val TABLE_NAME = "DiscountProgram"
        const val ID = "Id"
    }
}
