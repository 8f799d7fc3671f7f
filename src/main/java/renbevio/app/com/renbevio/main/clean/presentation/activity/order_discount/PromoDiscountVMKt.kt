/*
 * Turns the use case's promo discount programs for one order into view objects, mapped with the
 * given date format, with some targets preselected. It asks for either all actual programs or only
 * auto-use ones and drops null entries. For order-amount programs it marks each target whose
 * inclusive min-to-max range contains the order total. For payment-delay programs it does the same
 * with the respite value, and other program types keep their targets as mapped.
 */
@file:JvmName("PromoDiscountVMKt")

package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountTargetView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.mappers.map

import java.text.SimpleDateFormat

fun loadPromoDiscounts(
    useCase: PromoDiscountUseCase,
    sdf: SimpleDateFormat,
    mTwinId: String,
    mDeliveryDate: String,
    mDocId: String,
    mForm: String,
    mTotalSum: Double,
    mRespite: Int,
    onlyAutoUse: Boolean = false
): List<TradePromoDiscountView> {
    // onlyAutoUse picks the loadOnlyAutoUse query; by default getActual is used, with the same
    // four arguments.
    val promoDiscountList =
        if (onlyAutoUse) useCase.loadOnlyAutoUse(
            mTwinId,
            mDeliveryDate,
            mDocId,
            mForm
        )
        else useCase.getActual(mTwinId, mDeliveryDate, mDocId, mForm)

    return promoDiscountList.filterNotNull().map { it ->
        val discountProgram = it.map(sdf)
        // Preselect the targets whose range covers the order total or the payment delay
        when (it.discountProgramType) {
            DiscountProgramType.ORDER_AMOUNT_DISCOUNT -> {
                val fullListTargets = discountProgram.listTargets
                val listAvailable = ArrayList<TradePromoDiscountTargetView>()
                // Both bounds are inclusive, so overlapping ranges can select several targets: for
                // ranges 0–1000, 1000–2000 and 1500–3000, a total of 1500 selects the last two and
                // a total of 1000 selects the first two.
                fullListTargets.forEach { targetDiscount ->
                    if (targetDiscount.min <= mTotalSum
                        && mTotalSum <= targetDiscount.max
                    ) listAvailable.add(targetDiscount)
                }
                // Targets outside the range keep whatever isSelected value the mapping gave them.
                listAvailable.forEach { it.isSelected = true }

            }
            DiscountProgramType.PAYMENT_DELAY_DISCOUNT -> {
                val fullListTargets = discountProgram.listTargets
                val listAvailable = ArrayList<TradePromoDiscountTargetView>()
                fullListTargets.forEach { targetDiscount ->
                    if (targetDiscount.min <= mRespite.toDouble()
                        && mRespite.toDouble() <= targetDiscount.max
                    ) listAvailable.add(targetDiscount)
                }
                listAvailable.forEach { it.isSelected = true }
            }
            else -> Unit
        }
        discountProgram
    }
}
