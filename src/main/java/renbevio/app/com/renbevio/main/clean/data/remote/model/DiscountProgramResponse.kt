/*
 * Holds one discount program where only id is non-null; names, numeric type codes, the begin and
 * end dates (kept as strings) and all nested lists may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

/**
 * The client and sale point lists hold plain string ids, while the three discount lists hold typed
 * elements.
 */
data class DiscountProgramResponse (
    val id: String,
    val name: String?,
    val description: String?,
    val discountProgramTypeId: Int?,
    val priority: Int?,
    val contractHeaderId: String?,
    val beginDate: String?,
    val endDate: String?,
    val linkItemTypeId: Int?,
    val shortName: String?,
    val clientIds: List<String>?,
    val salePointIds: List<String>?,
    val linkDiscounts: List<LinkDiscount>?,
    val discountsForOrder: List<DiscountsForOrder>?,
    val discountsForDelay: List<DiscountsForDelay>?
)
