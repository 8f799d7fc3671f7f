/*
 * Room row storing a needOrder amount, keyed jointly by promo action id and product id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

@Entity(tableName = "trade_promo_need_set", primaryKeys = ["promoActionId","productId"])
data class TradePromoNeedSet(
    val promoActionId:String,
    val productId:String,
    val needOrder:Double,
)
