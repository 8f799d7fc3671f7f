/*
 * Works out a promo where one set means buying needOrder of each of needBuy different products,
 * and every set earns giftQnt of each benefit. calculateMultiply works on copies of the grid
 * products and keeps taking a set from the products with the most left in the promo. It stores the
 * number of sets in multiplyUse and returns the quantities that did not fit into any set, and
 * validate fails on any such leftover. calculateBenefits reads multiplyUse, so it must run after
 * calculateMultiply. updateInDb rewrites this action's TempOrderItems rows for one order form,
 * then applies each benefit's discount to those rows.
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

class ActionByNofMUniqueGetDiscountForThemHelper : ActionBaseHelper() {
    override fun calculateMultiply(promoAction: TradePromoActionViewEntity): List<ProductAvailableInGridEntity> {
        // надо получить требуемое количество уникальных товаров
        val needBuy = promoAction.needBuy.roundToInt()

        if (needBuy <= 0) {
            promoAction.multiplyUse = 0
            // With no set size, the original grid list is returned unfiltered, so validate fails
            // whenever the grid holds any product.
            return promoAction.productsAvailableInGrid
        }

        // Later steps consume these copies, so the grid's own countInPromo values are left
        // unchanged.
        val products = promoAction.productsAvailableInGrid.mapTo(ArrayList()) { it.copy() }
        var needToCounting = true
        var listLowCost : MutableList<ProductAvailableInGridEntity>
        promoAction.multiplyUse = 0

        while(needToCounting) {
            needToCounting = true
            listLowCost = ArrayList()

            // сортировка по убыванию количества в акции
            products.sortByDescending { it.countInPromo }

            var inserted = 0

            for (product in products) {
                if (inserted >= needBuy) {
                    break
                }

                // A product qualifies only if its needOrder is positive and it still holds at
                // least that much. Because needOrder must be positive, every successful round
                // lowers some counts, so the loop ends.
                if (product.needOrder > 0 && product.countInPromo >= product.needOrder) {
                    listLowCost.add(product)
                    inserted++
                }
            }

            // Example: needBuy 2, with A at 3 and B at 2, both needOrder 1. The rounds leave A2
            // B1, then A1 B0, then only A qualifies. So multiplyUse is 2 and A with 1 is returned
            // as leftover.
            if (inserted == needBuy) {
//            у этих ячеек вычитаем требуемое кол-во
                for (product in listLowCost) {
                    product.countInPromo -= product.needOrder
                }

//             считать это как 1 множество увеличение и шагаем на 1 шаг
                promoAction.multiplyUse += 1
            } else {
//                чтоб выйти из while
                needToCounting = false
            }
        }

        // Only quantities that did not fit into a full set remain in this list.
        return products.filter { it.countInPromo > 0.0}.toMutableList()
    }

    override fun calculateBenefits(promoAction: TradePromoActionViewEntity) {
        for (benefit in promoAction.tradePromoBenefits) {
            // toInt truncates any fraction; for example, 3 sets with a giftQnt of 2 give 6.
            benefit.countInPromo = (promoAction.multiplyUse * benefit.giftQnt).toInt()
        }
    }

    override fun validate(
        promoAction: TradePromoActionViewEntity,
        context: Context
    ): PromoValidationResult {
        val needBuySet = calculateMultiply(promoAction)

        val result = PromoValidationResult()
        // Validation passes only when no leftover remains, so a partial set blocks validation
        // rather than being ignored.
        result.result = needBuySet.isEmpty()

        if (!result.result) {
            result.errorMessage = ""
            for (item in needBuySet) {
                // Each leftover becomes a bullet line with its rounded quantity and name. The
                // whole list is then placed into the message together with the required count and
                // the number of sets achieved.
                result.errorMessage += "• " + Math.round(item.countInPromo) + " ${context.getString(R.string.items)} - " + item.name + "\n"
            }
            result.errorMessage = context.resources.getString(R.string.error_during_promo_validation_type_by_all_get_discount,
                "${Math.round(getCountNeedToBy(promoAction))}",
                "${promoAction.multiplyUse}",
                result.errorMessage)
        }

        return result
    }

    override fun getCountNeedToBy(promoAction: TradePromoActionViewEntity) =
        promoAction.needBuy.roundToInt().toDouble()

    override fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity) =

        if (Math.round(promoAction.needBuy) > 0) {
            var count = 0
            for (grid in promoAction.productsAvailableInGrid) {
                if (grid.countInPromo > 0.0) {
                    count++
                }
            }
            count.toDouble()
        } else 0.0

    override fun updateInDb(
        promoAction: TradePromoActionViewEntity,
        formDoc: String,
        docId: String
    ) {
        val otherForm = if (formDoc == "I") {
            "II"
        } else {
            "I"
        }

        // This action's existing rows are cleared through the inherited delete before anything is
        // rewritten.
        delete(promoAction, formDoc, docId)

        val productsInOrder = promoAction.productsAvailableInGrid.filter { it.countInPromo > 0.0 }

        for (product in productsInOrder) {
            val queryGetMax = """SELECT ID 
                |FROM TempOrderItems 
                |WHERE OrderHeaderID = '$docId' and       (PromoActionId$otherForm = '${promoAction.id}' or PromoActionId$formDoc = '${promoAction.id}') and       ProductExtID = '${product.productId}'
            """.trimMargin()
            // Unlike the unit-based helper, this lookup has no TradePromoReason filter, so any row
            // of this action for the product is reused, and its UUID is fetched as well.
            var maxId = Db.getInstance().getDataIntValue(queryGetMax, 0)
            var uid = Db.getInstance().getDataStringValue("""SELECT UUID 
                |FROM TempOrderItems 
                |WHERE OrderHeaderID = '$docId' and       (PromoActionId$otherForm = '${promoAction.id}' or PromoActionId$formDoc = '${promoAction.id}') and       ProductExtID = '${product.productId}'
            """.trimMargin(), null)

            val id = if (maxId == 0) {
                Db.getInstance().getDataIntValue("select max(ID) from TempOrderItems", 0) + 1
            } else {
                maxId
            }

            // When a UUID was found, the bare UUID column keeps the row's own value and the source
            // is narrowed to that row; otherwise a new UUID is generated. Sorting the other form's
            // action id DESC prefers a source row already tied to the other form, because SQLite
            // sorts NULL lowest.
            val sQuery = """INSERT OR REPLACE INTO TempOrderItems 
                |  (ID, UUID, OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII, 
                |   PromoActionId$formDoc, 
                |   PromoActionId$otherForm, 
                |   Orders$formDoc, 
                |   Orders$otherForm, 
                |   TradePromoReason) 
                |SELECT 
                |   $id as ID,  
                |   ${if(uid != null) "UUID" else getRandomUUID()} as UUID,
                | OrderHeaderID, ProductExtID, Name, Amount, PriceI, PriceII, RowSumI, RowSumII, EAN, DiscountI, DiscountII, 
                |  '${promoAction.id}' as PromoActionId$formDoc, 
                |  (SELECT PromoActionId$otherForm 
                |        FROM TempOrderItems 
                |        WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.productId}' AND PromoActionId$otherForm = '${promoAction.id}') as PromoActionId$otherForm, 
                |${product.countInPromo} as Orders$formDoc, 
                |  coalesce((SELECT Orders$otherForm 
                |        FROM TempOrderItems 
                |        WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.productId}' AND PromoActionId$otherForm = '${promoAction.id}'), 0) as Orders$otherForm, 
                |  ${OrderReasonTypes.NEED_SET.id} as TradePromoReason 
                |FROM TempOrderItems
                |WHERE OrderHeaderID = '$docId' and ProductExtID = '${product.productId}' 
                |${if(uid != null) " AND UUID = '$uid' " else ""}ORDER BY PromoActionId$otherForm DESC 
                |LIMIT 1""".trimMargin()

            Db.getInstance().execSQL(sQuery)
        }

        for(benefit in promoAction.tradePromoBenefits) {
            // The discount reaches only rows already linked to this action in this form, so a
            // benefit product that is not among them gets no discount.
            val sQuery = """UPDATE TempOrderItems SET Discount$formDoc = ${benefit.discount}, 
                |TradePromoReason = ${OrderReasonTypes.NEED_SET.id} 
                |WHERE OrderHeaderID = '$docId' AND ProductExtID = '${benefit.getId()}' AND PromoActionId$formDoc = '${promoAction.id}'""".trimMargin()

            Db.getInstance().execSQL(sQuery)
        }
    }

    override fun setMultiply(promoAction: TradePromoActionViewEntity, multiply: Int) {
        promoAction.multiplyUse = multiply

        for(product in promoAction.productsAvailableInGrid) {
            // This forces exactly multiply sets on every grid product. For example, needOrder 2
            // and multiply 3 set countInPromo to 6, and a product whose needOrder is 0 gets 0.
            product.countInPromo = product.needOrder * multiply
        }
    }
}
