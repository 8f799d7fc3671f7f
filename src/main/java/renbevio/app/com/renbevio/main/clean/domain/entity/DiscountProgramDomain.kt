/*
 * Immutable value holder for one discount program that carries its link, order-amount and
 * payment-delay rows as lists of data-layer table entities, so this domain type depends on those
 * local entity classes.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable

/**
 * Begin and end dates are plain strings, so nothing here parses them or checks their order.
 */
data class DiscountProgramDomain (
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
    val shortName: String?,
    val linkList: List<DiscountProgramLinksTable>,
    val orderAmountList:List<DiscountProgramOrderAmountTable>,
    val delayList:List<DiscountProgramPaymentDelayTable>,
    val isAutoUse:Boolean
)
