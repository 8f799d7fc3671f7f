/*
 * Carries one discount program with its nested target and product lists as a plain value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Only extId, shortName, totalLimit and usedLimit are var; changing them alters equals and
 * hashCode.
 */
data class DiscountProgramFullDto(
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int,
    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,
    val linkItemTypeId: Int,
    val isSelectedInOrder: Boolean,
    var extId: String?,
    var shortName: String?,
    val discountTargets: List<DiscountProgramTargetsDto>,
    val discountProducts: List<DiscountProgramProductDto>,
    var totalLimit: Int?,
    var usedLimit: Int?,
    val isAutoUse: Boolean
)
