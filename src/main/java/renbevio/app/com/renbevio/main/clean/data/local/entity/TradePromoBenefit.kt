/*
 * Room row holding discount, gift price and gift quantity, keyed jointly by promo action id and
 * product id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

@Entity(tableName = "trade_promo_benefit", primaryKeys = ["promoActionId","productId"])
data class TradePromoBenefit(
    val promoActionId:String,
    val productId:String,
    val discount:Double,
    val giftPrice:Double,
    val giftQnt:Double,
)
