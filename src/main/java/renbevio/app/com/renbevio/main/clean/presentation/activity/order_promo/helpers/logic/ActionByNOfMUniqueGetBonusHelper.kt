/*
 * Works out how many complete sets of distinct grid products an order covers for this promo, and
 * reports whatever is left over as a validation error. It also scales product and bonus quantities
 * to a chosen multiplier and writes both kinds of rows into TempOrderItems. calculateMultiply does
 * the set counting on copies and stores the number of sets in promoAction.multiplyUse; validate
 * reuses that count for its message. setMultiply and updateInDb both read and write the same
 * countInPromo fields on the promo's products and benefits, so updateInDb persists whatever
 * quantities were last set.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import kotlin.math.roundToInt

class ActionByNOfMUniqueGetBonusHelper : ActionBaseHelper() {
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        // needBuy is rounded to get the number of distinct products that make one set, so a value
        // of 2.6 means 3 products.
        val countNeed = promoAction.needBuy.roundToInt()
        var workArrProducts: ArrayList<ProductAvailableInGridEntity> = arrayListOf()
        // The subtractions below are applied to these copies, and only the copies are returned as
        // leftovers.
        promoAction.productsAvailableInGrid.forEach { workArrProducts.add(it.copy()) }
        var newWorkArrProducts: ArrayList<ProductAvailableInGridEntity>
        // multiplyUse is rebuilt from zero on every call, so it always reflects the current
        // quantities.
        promoAction.multiplyUse = 0
        var next = true
        // Each pass takes one set of countNeed distinct products (largest quantities first) off the copies
        while (next) {
            next = false
            newWorkArrProducts = arrayListOf()
            var count = 0
            // Taking the largest remaining quantities first spreads use across products and gives
            // more sets. Example with a set size of 2 and needOrder 1 for each product, where A=3,
            // B=1 and C=1. The first pass takes A and B, leaving A=2 and B=0. The second pass
            // takes A and C, leaving A=1. The third pass finds only A, so it stops with
            // multiplyUse 2 and A=1 left over.
            workArrProducts.sortByDescending { it.countInPromo }
            for (prod in workArrProducts) {
                if (count >= countNeed) break
                // A product counts toward a set only if it has a positive per-set requirement and
                // enough quantity left to meet it once.
                if (prod.needOrder > 0 && prod.countInPromo >= prod.needOrder) {
                    newWorkArrProducts.add(prod)
                    count++
                }
            }

            // Quantities are only consumed when a full set was found. A partial set leaves next
            // false, which ends the loop.
            if (count == countNeed) {
                newWorkArrProducts.forEach {
                    it.countInPromo = it.countInPromo-it.needOrder
                }
                promoAction.multiplyUse = promoAction.multiplyUse+1
                next = true
                continue
            }
        }
        // Whatever remains with a positive quantity could not be completed into another set.
        return workArrProducts.filter { it.countInPromo > 0 }
    }


    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        // This helper delegates all benefit computation to the base class's selected-benefits
        // logic.
        calculateSelectedBenefits(promoAction)
    }

    override fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult {
        val workArrProducts = calculateMultiply(promoAction)
        return PromoValidationResult().apply {
            // Validation passes only when every entered unit fits into a complete set.
            result = workArrProducts.isEmpty()
            if (!result) {
                this.errorMessage = ""

                // Each leftover product is added as a bullet line with its quantity rounded to
                // whole items.
                workArrProducts.forEach { product ->
                    this.errorMessage += "• ${Math.round(product.countInPromo)} ${context.getString(R.string.items)} - ${product.name}\n"
                }
                // The leftover list is wrapped in the localized message, together with the set
                // size and the number of sets achieved.
                this.errorMessage = context.resources.getString(
                    R.string.error_during_promo_validation_type_by_n_of_m_unique_get_bonus,
                    getCountNeedToBy(promoAction).roundToInt().toString(),
                    promoAction.multiplyUse.toString(),
                    this.errorMessage
                )
            }
        }
    }

    /**
     * This uses the same rounding as calculateMultiply, so the message shows the set size that was
     * actually applied.
     */
    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double = promoAction.needBuy.roundToInt().toDouble()
    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double {
        // This counts distinct products with a positive quantity, not units; quantities of 5 and 1
        // give 2.
        return promoAction.productsAvailableInGrid.filter { it.countInPromo > 0 }.size.toDouble()
    }

    /**
     * Single quotes are doubled so the value can sit inside a quoted SQL literal. A null value
     * becomes the text null.
     */
    private fun sqlString(value: Any?): String = value.toString().replace("'", "''")

    override fun updateInDb(promoAction: TradePromoActionViewEntity, docForm: String, docId: String) {
        val invertDocForm = if (docForm == "I") "II" else "I"
        val promoId = sqlString(promoAction.id)
        val headerId = sqlString(docId)
        // First, this form's quantity is cleared on every row tied to the promo in this order
        // header.
        var sqlSetZero = """
            UPDATE TempOrderItems
                   SET Orders$docForm = 0
            WHERE PromoActionId$docForm = '$promoId' and OrderHeaderID = '$headerId'""".trimIndent()
        Db.getInstance().execSQL(sqlSetZero)

        // Next, promo rows whose quantities are now zero in both forms are removed. Rows the other
        // form still uses survive.
        sqlSetZero = """
             DELETE FROM TempOrderItems
             WHERE (PromoActionIdI = '$promoId' or PromoActionIdII = '$promoId') and
             OrderHeaderID = '$headerId' and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0""".trimIndent()
        Db.getInstance().execSQL(sqlSetZero)

        val arr = promoAction.productsAvailableInGrid.filter { it.countInPromo > 0 }
        for (item in arr) {
            val productId = sqlString(item.productId)
            // This looks for an existing required-set row for this product and promo, so its ID
            // can be reused and replaced instead of duplicated.
            var id = Db.getInstance().getDataIntValue(
                """
                        SELECT ID
                        FROM TempOrderItems
                        WHERE OrderHeaderID = '$headerId' 
                              and (PromoActionId$invertDocForm = '$promoId' or PromoActionId$docForm = '$promoId') 
                              and ProductExtID = '$productId' 
                              and TradePromoReason = ${OrderReasonTypes.NEED_SET.id}""".trimIndent(), 0)
            // When no row is found, a new ID is taken as one above the current maximum, with 0 as
            // the fallback.
            if (id == 0) id = Db.getInstance().getDataIntValue("select max(ID) from TempOrderItems", 0) + 1

            // Product details are copied from any existing row with the same header and product.
            // If no such row exists, the SELECT yields nothing and no row is written. The other
            // form's promo id and quantity are carried over through subqueries, with the quantity
            // defaulting to 0.
            val sqlInsert = """
                        INSERT OR REPLACE INTO TempOrderItems
                            (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,    
                            PromoActionId$docForm,    
                            PromoActionId$invertDocForm,    
                            Orders$docForm,    
                            Orders$invertDocForm,    
                            TradePromoReason) 
                        SELECT $id as ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,   
                            '$promoId' as PromoActionId$docForm,   
                            (SELECT PromoActionId$invertDocForm         
                             FROM TempOrderItems         
                             WHERE OrderHeaderID = '$headerId' 
                                   and ProductExtID = '$productId' 
                                   AND PromoActionId$invertDocForm = '$promoId') as PromoActionId$invertDocForm, 
                             ${item.countInPromo} as Orders$docForm,
                             coalesce((SELECT Orders$invertDocForm         
                                       FROM TempOrderItems         
                                       WHERE OrderHeaderID = '$headerId' 
                                             and ProductExtID = '$productId' 
                                             AND PromoActionId$invertDocForm = '$promoId'), 0) as Orders$invertDocForm,
                             ${OrderReasonTypes.NEED_SET.id} as TradePromoReason
                        FROM TempOrderItems
                        WHERE OrderHeaderID = '$headerId' 
                              and ProductExtID = '$productId' 
                        LIMIT 1
                        """.trimIndent()
            Db.getInstance().execSQL(sqlInsert)
        }
        // Benefit rows are written the same way. They are marked with the BENEFIT reason, the gift
        // price goes in both promo price columns, and both discounts are set to 0.
        val arrBenefits = promoAction.tradePromoBenefits.filter { it.countInPromo > 0 }
        for (item in arrBenefits) {
            val productId = sqlString(item.productId)
            var id = Db.getInstance().getDataIntValue(
                """
                        SELECT ID
                        FROM TempOrderItems
                        WHERE OrderHeaderID = '$headerId' 
                              and (PromoActionId$invertDocForm = '$promoId' or PromoActionId$docForm = '$promoId') 
                              and ProductExtID = '$productId' 
                              and TradePromoReason = ${OrderReasonTypes.BENEFIT.id}""".trimIndent(), 0)
            // This uses the same ID reuse or max-plus-one allocation as the set rows above.
            if (id == 0) id = Db.getInstance().getDataIntValue("select max(ID) from TempOrderItems", 0) + 1

            val sqlInsert = """
                        INSERT OR REPLACE INTO TempOrderItems
                            (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, PricePromoI, PricePromoII, RowSumI, RowSumII, EAN, DiscountI, DiscountII,    
                            PromoActionId$docForm,    
                            PromoActionId$invertDocForm,    
                            Orders$docForm,
                            Orders$invertDocForm,    
                            TradePromoReason)
                        SELECT $id as ID, ${getRandomUUID()}, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, ${item.giftPrice}, ${item.giftPrice}, RowSumI, RowSumII, EAN, 0, 0,   
                            '$promoId' as PromoActionId$docForm,   
                            (SELECT PromoActionId$invertDocForm         
                             FROM TempOrderItems         
                             WHERE OrderHeaderID = '$headerId' 
                                   and ProductExtID = '$productId' 
                                   AND PromoActionId$invertDocForm = '$promoId') as PromoActionId$invertDocForm, 
                            ${item.countInPromo} as Orders$docForm,
                            coalesce((SELECT Orders$invertDocForm         
                                      FROM TempOrderItems         
                                      WHERE OrderHeaderID = '$headerId' 
                                            and ProductExtID = '$productId' 
                                            AND PromoActionId$invertDocForm = '$promoId'), 0) as Orders$invertDocForm,
                            ${OrderReasonTypes.BENEFIT.id} as TradePromoReason
                        FROM TempOrderItems
                        WHERE OrderHeaderID = '$headerId' 
                              and ProductExtID = '$productId' 
                        LIMIT 1
                        """.trimIndent()
            Db.getInstance().execSQL(sqlInsert)
        }
    }

    /**
     * Every product is set to multiply times its per-set requirement, and every benefit to
     * multiply times giftQnt rounded. With multiply 3, needOrder 2 gives 6 and giftQnt 1.5 gives
     * 4.5, which rounds to 5.
     */
    override fun setMultiply(promoAction: TradePromoActionViewEntity, multiply: Int) {
        promoAction.multiplyUse = multiply
        promoAction.productsAvailableInGrid.forEach {
            it.countInPromo = multiply*it.needOrder
        }
        promoAction.tradePromoBenefits.forEach {
            it.countInPromo = (multiply*it.giftQnt).roundToInt()
        }
    }
}
