package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import android.content.Context
import android.database.DatabaseUtils

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.PromoValidationResult
import renbevio.app.com.renbevio.main.dataLayer.Db

/**
 * Base for promo-type helpers. Subclasses decide the multiplier, the bonuses and how the order
 * rows are written.
 */
abstract class ActionBaseHelper {

    //Проверка основных условий путем получения множителя, при котором акция выполняется по основным условиям
    abstract fun calculateMultiply(promoAction: TradePromoActionViewEntity): Any?

    //Расчет бонусов, на основании по количеству множителя
    abstract fun calculateBenefits(promoAction: TradePromoActionViewEntity)

    //Возвращаем общее количество в промо акции, добавленных в корзину заказа
    fun getCountAlreadyBoughtItems(promoAction: TradePromoActionViewEntity): Int = promoAction.productsAvailableInGrid.sumBy {
        // Each product's fifth component is truncated before summing, so quantities 1.5 and 1.5
        // count as 2.
        it.component5().toInt()
    }

    // Некоторые акции подразумеваюют множитель, например Купи 1 и третий в подарок.
    // Но потребителю необходимо покупать не 1 а 4, 7 и тд.
    // Данный множитель умножается на основные условие акции
    open fun setMultiply(promoAction: TradePromoActionViewEntity, multiply: Int): Unit {
        // This is the default for promo types without a multiplier. Call it only on helpers that
        // override it.
        throw IllegalArgumentException("DOES NOT SUPPORT IT IN THIS TYPE PROMO ${javaClass.simpleName}")
    }

    //Валидация акции
    abstract fun validate(promoAction: TradePromoActionViewEntity, context: Context): PromoValidationResult

    //Необходимое количество для покупки
    abstract fun getCountNeedToBy(promoAction: TradePromoActionViewEntity): Double

    //Уже добавлено для покупки
    abstract fun getCountAlreadyBought(promoAction: TradePromoActionViewEntity): Double

    //Обновление состояния в бд перед тем как перейти к заказу
    abstract fun updateInDb(promoAction: TradePromoActionViewEntity, docForm: String, docId: String): Unit

    open fun getCountAvailableInGrid(promoAction: TradePromoActionViewEntity): Double = promoAction.productsAvailableInGrid.sumBy {
        it.countInOrder.toInt()
    }.toDouble()

    // Если в акции без выбора бонусов, то подставляем значения множителей и соответствующие количества бонусов
    fun calculateSelectedBenefits(promoAction: TradePromoActionViewEntity) {
        // With gift choice, the user's bonus counts are kept. Otherwise each bonus gets
        // multiplyUse × giftQnt truncated, e.g. 2 × 1.5 = 3.
        if (!promoAction.giftChoiseAbility){
            promoAction.tradePromoBenefits.forEach { benefit ->
                benefit.countInPromo = (promoAction.multiplyUse * benefit.giftQnt).toInt()
            }
        }
    }

    fun delete(promoAction: TradePromoActionViewEntity, docForm: String, docId: String): Unit {
        val actionId = sqlLiteral(promoAction.id)
        val headerId = sqlLiteral(docId)
        var sql = """UPDATE TempOrderItems 
        SET Orders$docForm = 0, Discount$docForm = 0 
        WHERE PromoActionId$docForm = $actionId and OrderHeaderID = $headerId"""
        Db.getInstance().execSQL(sql)

        // This runs after the reset, so a row still holding a quantity in the other form survives.
        // Only rows empty in both forms are removed.
        sql = """
               DELETE FROM TempOrderItems 
               WHERE 
               (PromoActionIdI = $actionId or PromoActionIdII = $actionId) and 
               OrderHeaderID = $headerId and (coalesce(OrdersI, 0) + coalesce(OrdersII, 0)) = 0
               """.trimIndent()

        Db.getInstance().execSQL(sql)

    }

    /**
     * Quotes and escapes the value as an SQL string literal; null becomes the text 'null'.
     */
    private fun sqlLiteral(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    //SQL-выражение, генерирующее случайный UUID
    open fun getRandomUUID(): String {
        // Returns SQL text, not a value, so every executed statement generates its own id. The
        // third group starts with 4 and the fourth with 8, 9, A or B, before lowercasing.
        return "(lower(hex( randomblob(4)) || '-' || hex( randomblob(2)) || '-' || '4' || substr( hex( randomblob(2)), 2) || '-' || substr('AB89', 1 + (abs(random()) % 4) , 1)  || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6))))"
    }

}
