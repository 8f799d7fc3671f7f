/*
 * Groups one DiscountProgramTable with its lists of link, order amount and payment delay rows, and
 * declares no table name of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class DiscountProgramEntity(
    val discountProgram: DiscountProgramTable,
    val linkList: List<DiscountProgramLinksTable>,
    val orderAmountList: List<DiscountProgramOrderAmountTable>,
    val delayList: List<DiscountProgramPaymentDelayTable>
)
