package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.utils.Convert

class ActionByNOfMUnitsGetBonusHelper : ActionBaseHelper() {
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): Double {
        var countRest = 0.0
        var countInPromo = 0.0

        // количество, необходимое для одного набора
        val needBuy = promoAction.totalQnt

        // Each product's units are rounded to three decimals before summing, so that float noise
        // does not leave a tiny false remainder; the 1e-7 threshold below absorbs whatever noise
        // is left.
        for(product in promoAction.productsAvailableInGrid) {
            countInPromo += (Math.round(product.countInPromo * product.unitCount * 1000.0) / 1000.0)
        }

        // Example: totalQnt 6, with products giving 4.5 and 3.0 units, sums to 7.5. That makes one
        // full set with a rest of 1.5, so the method returns 4.5, the amount still needed for a
        // second set.
        val multiplyCount = (countInPromo / needBuy).toInt()
        // остаток
        countRest = countInPromo - multiplyCount * needBuy

        // multiplyUse is written as a side effect, and validate reads it right after calling this
        // method.
        promoAction.multiplyUse = multiplyCount

        // A remainder at or below 1e-7 counts as none, so exact multiples and an empty promo both
        // return 0.0.
        return if (countRest > 1e-7) {
            needBuy - countRest
        } else {
            0.0
        }
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        calculateSelectedBenefits(promoAction)
    }

    override fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult {
        val needBuySet = calculateMultiply(promoAction)

        val result = PromoValidationResult()
        // One full set passes even if a partial set is left over. With no full set, validation
        // passes only when nothing is missing, which means nothing was put into the promo.
        if (promoAction.multiplyUse > 0) {
            result.result = true
        } else {
            result.result = needBuySet == 0.0
            if (!result.result) {
                // The message stays empty when the action has no unitType; otherwise it shows the
                // unit, the set size and the missing amount, for example 6 and 4.5.
                result.errorMessage = ""

                promoAction.unitType?.let { unitType ->
                    result.errorMessage = context.resources.getString(
                        R.string.error_during_promo_validation_type_by_n_of_m_unit_get_bonus,
                        unitType.shortLabel,
                        Convert.doubleUnitToStringWithS(promoAction.totalQnt),
                        Convert.doubleUnitToStringWithS(needBuySet),
                        unitType.shortLabel)
                }
            }
        }

        return result
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity) =
        Math.round(promoAction.totalQnt * 1000.0) / 1000.0

    /**
     * This is the same rounded sum as in calculateMultiply, without dividing it into sets.
     */
    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        var countInPromo = 0.0
        for(product in promoAction.productsAvailableInGrid) {
            countInPromo += (Math.round(product.countInPromo * product.unitCount * 1000.0) / 1000.0)
        }

        return countInPromo
    }

    /**
     * This sums countInOrder, the quantity in the order grid, instead of the quantity assigned to
     * the promo.
     */
    override fun getCountAvailableInGrid(promoAction: TradePromoActionViewEntity): Double {
        var countInGridTotal = 0.0
        for(product in promoAction.productsAvailableInGrid) {
            countInGridTotal += (Math.round(product.countInOrder * product.unitCount * 1000.0) / 1000.0)
        }

        return countInGridTotal
    }

    override fun updateInDb(
        promoAction: TradePromoActionViewEntity,
        formDoc: String,
        docId: String
    ) {
        // удаление мульти товаров и бенефитов
        val otherForm = if (formDoc == "I") {
            "II"
        } else {
            "I"
        }

        // Any formDoc other than "I" makes otherForm "I". Only this form's quantities are zeroed
        // first, so the other form's share of a shared row stays intact.
        val queryUpdatePromoActionId = """UPDATE TempOrderItems 
            |SET Orders$formDoc = 0
            |WHERE PromoActionId$formDoc = '${promoAction.id}' and OrderHeaderID = '$docId'
        """.trimMargin()
        Db.getInstance().execSQL(queryUpdatePromoActionId)

        // Rows tied to this action in either form are removed only when both quantities are now
        // zero, so a row the other form still uses survives and is rewritten below.
        val queryDeleteUnusedItems = """DELETE FROM TempOrderItems 
            |WHERE 
            |(PromoActionIdI = '${promoAction.id}' or PromoActionIdII = '${promoAction.id}') and 
            |OrderHeaderID = '$docId' and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0
        """.trimMargin()
        Db.getInstance().execSQL(queryDeleteUnusedItems)

        val productsInOrder = promoAction.productsAvailableInGrid.filter { it.countInPromo > 0.0 }

        for (product in productsInOrder) {
            val queryGetMax = """SELECT ID 
                |FROM TempOrderItems 
                |WHERE OrderHeaderID = '$docId' and       (PromoActionId$otherForm = '${promoAction.id}' or PromoActionId$formDoc = '${promoAction.id}') and       ProductExtID = '${product.productId}' and TradePromoReason = ${OrderReasonTypes.NEED_SET.id}
            """.trimMargin()
            // A result of 0 means this product and action have no NEED_SET row yet, and a new ID
            // one above the table's maximum is taken. Otherwise the existing ID is reused, so
            // INSERT OR REPLACE rewrites that row when ID is a unique key.
            val maxId = Db.getInstance().getDataIntValue(queryGetMax, 0)

            val id = if (maxId == 0) {
                Db.getInstance().getDataIntValue("select max(ID) from TempOrderItems", 0) + 1
            } else {
                maxId
            }

            val uid = getRandomUUID()

            // The row is copied from any existing row for the same product in this order, so a
            // product with no row in TempOrderItems gets nothing inserted. The subqueries carry
            // over the other form's action id and its quantity, using 0 when there is none, and
            // this form's quantity becomes countInPromo.
            val sQuery = """INSERT OR REPLACE INTO TempOrderItems 
                |  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,    PromoActionId$formDoc,    PromoActionId$otherForm,    Orders$formDoc,    Orders$otherForm,    TradePromoReason) SELECT 
                |   $id as ID,  
                |   $uid,
                | OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   '${promoAction.id}' as PromoActionId$formDoc,   (SELECT PromoActionId$otherForm         FROM TempOrderItems         WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.productId}' AND PromoActionId$otherForm = '${promoAction.id}') as PromoActionId$otherForm, ${product.countInPromo} as Orders$formDoc, 
                |  coalesce((SELECT Orders$otherForm         FROM TempOrderItems         WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.productId}' AND PromoActionId$otherForm = '${promoAction.id}'), 0) as Orders$otherForm, 
                |  ${OrderReasonTypes.NEED_SET.id} as TradePromoReason 
                |FROM TempOrderItems
                |WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.productId}' LIMIT 1
            """.trimMargin()

            Db.getInstance().execSQL(sQuery)
        }

        // Gift rows follow the same lookup and copy pattern, tagged BENEFIT instead of NEED_SET.
        val benefitsInPromo = promoAction.tradePromoBenefits.filter { it.countInPromo > 0 }

        for(product in benefitsInPromo) {
            val queryGetMax = """SELECT ID 
                |FROM TempOrderItems 
                |WHERE OrderHeaderID = '$docId' and       (PromoActionId$otherForm = '${promoAction.id}' or PromoActionId$formDoc = '${promoAction.id}') and       ProductExtID = '${product.id}' and TradePromoReason = ${OrderReasonTypes.BENEFIT.id}
            """.trimMargin()
            val maxId = Db.getInstance().getDataIntValue(queryGetMax, 0)

            val id = if (maxId == 0) {
                Db.getInstance().getDataIntValue("select max(ID) from TempOrderItems", 0) + 1
            } else {
                maxId
            }

            val uid = getRandomUUID()
            // Both promo prices are set to giftPrice and both discounts are set to 0.
            val sQuery = """INSERT OR REPLACE INTO TempOrderItems 
                |  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, PricePromoI, PricePromoII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,    PromoActionId$formDoc,    PromoActionId$otherForm,    Orders$formDoc,
                |   Orders$otherForm,    TradePromoReason)SELECT 
                |   $id as ID, 
                |   $uid, 
                |OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, ${product.giftPrice}, ${product.giftPrice}, RowSumI, RowSumII, EAN, 0, 0,   '${promoAction.id}' as PromoActionId$formDoc,   (SELECT PromoActionId$otherForm         FROM TempOrderItems         WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.id}' AND PromoActionId$otherForm = '${promoAction.id}') as PromoActionId$otherForm, ${product.countInPromo} as Orders$formDoc, 
                |  coalesce((SELECT Orders$otherForm         FROM TempOrderItems         WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.id}' AND PromoActionId$otherForm = '${promoAction.id}'), 0) as Orders$otherForm, 
                |  ${OrderReasonTypes.BENEFIT.id} as TradePromoReason 
                |FROM TempOrderItems
                |WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.id}' LIMIT 1""".trimMargin()

            Db.getInstance().execSQL(sQuery)
        }
    }
}
