/*
 * Room row linking a promo action to a twin by their id pair, with limits that are null unless
 * set.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

@Entity(tableName = "trade_twin_promo_action", primaryKeys = ["promoActionId","twinId"])
data class TradeTwinPromoAction(
    val promoActionId: String,
    val twinId: String,
    val totalLimit:Int? = null,
    val usedLimit:Int? = null
)
