/*
 * Carries one discount program's fields as immutable values; nullable fields may be absent, dates
 * stay strings, and equality compares every field.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class DiscountProgramDto(
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int?,
    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,
    val linkItemTypeId: Int,
    val selectedInOrder: Int,
    val extId: String?,
    val isAutoUse: Boolean,
    val shortName: String?
)
