/*
 * Turns a "buy N of M" promo action into basket rows. It first checks that the promo quantity
 * picked across the grid products is a whole multiple of the action's total quantity. Then it
 * writes those products and the action's bonuses into TempOrderItems. calculateMultiply stores the
 * number of full sets in multiplyUse, which calculateBenefits (through the base
 * calculateSelectedBenefits) multiplies by each bonus's giftQnt, so calculateMultiply, directly or
 * via validate, must run before calculateBenefits. updateInDb then uses the countInPromo values on
 * products and bonuses to rebuild the rows for one document form.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import android.database.DatabaseUtils

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes

import kotlin.math.roundToInt

class ActionByNOfMGetBonusHelper: ActionBaseHelper() {
    /**
     * Sums countInPromo over the grid (each truncated to Int) and divides it by the rounded total
     * quantity to set multiplyUse to the number of complete sets. It returns how many more units
     * are needed to complete the next set, or 0 when the sum is already an exact multiple.
     */
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): Int {
        val totalQntRounded = promoAction.totalQnt.roundToInt()

        val countInOrder = promoAction.productsAvailableInGrid.sumBy {
            it.countInPromo.toInt()
        }
        // Example: totalQnt 3.0 and a grid sum of 7 give remainder 1, multiplyUse 2 and a return
        // of 3 - 1 = 2; a sum of 6 gives multiplyUse 2 and a return of 0.
        val remainder = countInOrder % totalQntRounded
        promoAction.multiplyUse = countInOrder/totalQntRounded
        return if (remainder > 0){
            totalQntRounded - remainder
        } else 0

    }

    /**
     * Bonus counts come from multiplyUse, so they match the current grid only after
     * calculateMultiply has run.
     */
    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        calculateSelectedBenefits(promoAction)
    }

    /**
     * Passes only when no units are missing; as a side effect it refreshes multiplyUse through
     * calculateMultiply.
     */
    override fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult {
        val validationResult = calculateMultiply(promoAction).let {
            val result = PromoValidationResult()
            result.result = it == 0
            if (!result.result){
                result.errorMessage = ""
                // The message gets the rounded set size and the number of missing units, for
                // example 3 and 2.
                result.errorMessage = context.resources.getString(R.string.error_during_promo_validation_type_by_n_of_m_get_bonus,""+Math.round(promoAction.totalQnt), ""+ it)
            }
            result
        }
        return validationResult
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double {
        return Math.round(promoAction.totalQnt).toDouble()
    }

    /**
     * Each countInPromo is truncated to Int before summing, so fractional quantities are dropped
     * from the total.
     */
    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double = promoAction.productsAvailableInGrid.sumBy {
        it.countInPromo.toInt()
    }.toDouble()

    override fun updateInDb(promoAction: TradePromoActionViewEntity, formDoc: String, docId: String): Unit {
        // The opposite form: "I" maps to "II" and any other value to "I"; the opposite form's
        // action id and order count are carried over onto the rewritten rows.
        var docFormTableTemp = "I"
        if (formDoc == "I") {
            docFormTableTemp = "II"
        }

        val actionId = sqlLiteral(promoAction.id)
        val headerId = sqlLiteral(docId)

        //Сбросить в исходное значение данные по акции
        var sql = """UPDATE TempOrderItems 
SET Orders$formDoc = 0
WHERE PromoActionId$formDoc = $actionId and OrderHeaderID = $headerId"""
        Db.getInstance().execSQL(sql)

        //удалить из корзины позиции, у которых по заказу нет товаров по данной акции
        sql = """DELETE FROM TempOrderItems 
WHERE 
(PromoActionIdI = $actionId or PromoActionIdII = $actionId) and 
OrderHeaderID = $headerId and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0"""

        Db.getInstance().execSQL(sql)

        // Only products with a positive promo count are written back; products at zero stay reset
        // by the update above.
        promoAction.productsAvailableInGrid.filter {
            it.countInPromo > 0.0
        }.forEach {//Цикл по выбранным в гриде материалам
            val productId = sqlLiteral(it.productId)
            sql = """SELECT ID 
FROM TempOrderItems 
WHERE OrderHeaderID = $headerId and       (PromoActionId$docFormTableTemp = $actionId or PromoActionId$formDoc = $actionId) and       ProductExtID = $productId and TradePromoReason = ${OrderReasonTypes.NEED_SET.id}"""
            // Reuses the ID of an existing NEED_SET row for this product and this action in either
            // form; a result of 0 is treated as not found, and the next ID becomes max(ID) + 1.
            var currentId = Db.getInstance().getDataIntValue(sql, 0)
            if (currentId == 0){
                sql = """select max(ID) from TempOrderItems"""
                currentId = Db.getInstance().getDataIntValue(sql, 0) + 1
            }
            // Copies the product's columns from any existing row for it in this header (LIMIT 1),
            // so nothing is written if the header has no such row. The row under the chosen ID
            // gets a fresh UUID, this form's order set to countInPromo, and the other form's
            // action id and order count (0 if absent) looked up from the current rows.
            sql = """INSERT OR REPLACE INTO TempOrderItems 
  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,    PromoActionId$formDoc,    PromoActionId$docFormTableTemp,    Orders$formDoc,    Orders$docFormTableTemp,    TradePromoReason) SELECT 
   $currentId as ID,  
   ${getRandomUUID()},
 OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   $actionId as PromoActionId$formDoc,   (SELECT PromoActionId$docFormTableTemp         FROM TempOrderItems         WHERE OrderHeaderID = $headerId and ProductExtID = $productId AND PromoActionId$docFormTableTemp = $actionId) as PromoActionId$docFormTableTemp, ${it.countInPromo} as Orders$formDoc, 
  coalesce((SELECT Orders$docFormTableTemp         FROM TempOrderItems         WHERE OrderHeaderID = $headerId and ProductExtID = $productId AND PromoActionId$docFormTableTemp = $actionId), 0) as Orders$docFormTableTemp, 
  ${OrderReasonTypes.NEED_SET.id} as TradePromoReason 
FROM TempOrderItems
WHERE OrderHeaderID = $headerId and ProductExtID = $productId LIMIT 1"""
            Db.getInstance().execSQL(sql)
        }

        // Bonus rows go through the same lookup-then-insert steps as the products but are tagged
        // BENEFIT.
        promoAction.tradePromoBenefits.filter {
            it.countInPromo > 0

        }.forEach {//Цикл по бонусам акции
            val benefitId = sqlLiteral(it.getId())
            sql = """SELECT ID 
FROM TempOrderItems 
WHERE OrderHeaderID = $headerId and       (PromoActionId$docFormTableTemp = $actionId or PromoActionId$formDoc = $actionId) and       ProductExtID = $benefitId and TradePromoReason = ${OrderReasonTypes.BENEFIT.id}"""
            var currentId = Db.getInstance().getDataIntValue(sql, 0)
            //если не найден по данному документу временный ИД, то берем следующий за максимальный
            if (currentId == 0){
                sql = """select max(ID) from TempOrderItems"""
                currentId = Db.getInstance().getDataIntValue(sql, 0) + 1
            }
            // Both promo prices are set to the bonus's giftPrice and both discounts to 0.
            sql = """INSERT OR REPLACE INTO TempOrderItems 
  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, PricePromoI, PricePromoII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,    PromoActionId$formDoc,    PromoActionId$docFormTableTemp,    Orders$formDoc,
   Orders$docFormTableTemp,    TradePromoReason)SELECT 
   $currentId as ID, 
   ${getRandomUUID()}, 
OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, ${it.giftPrice}, ${it.giftPrice}, RowSumI, RowSumII, EAN, 0, 0,   $actionId as PromoActionId$formDoc,   (SELECT PromoActionId$docFormTableTemp         FROM TempOrderItems         WHERE OrderHeaderID = $headerId and ProductExtID = $benefitId AND PromoActionId$docFormTableTemp = $actionId) as PromoActionId$docFormTableTemp, ${it.countInPromo} as Orders$formDoc, 
  coalesce((SELECT Orders$docFormTableTemp         FROM TempOrderItems         WHERE OrderHeaderID = $headerId and ProductExtID = $benefitId AND PromoActionId$docFormTableTemp = $actionId), 0) as Orders$docFormTableTemp, 
  ${OrderReasonTypes.BENEFIT.id} as TradePromoReason 
FROM TempOrderItems
WHERE OrderHeaderID = $headerId and ProductExtID = $benefitId LIMIT 1"""
            Db.getInstance().execSQL(sql)
        }
    }

    /**
     * Quotes and escapes the value's string form so it can be placed into the SQL text.
     */
    private fun sqlLiteral(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

}
