/*
 * Defines the Room table row for a trade promo action, including its date range, type, purchase
 * threshold, total quantity and whether the customer may choose a gift.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A unique index is placed on the uuid column, which is also the primary key.
 */
@Entity(tableName = "trade_promo_actions",
    indices = [Index(value = ["uuid"], unique = true)])
/**
 * The id property is stored as uuid. Dates are kept as plain strings, and only priority and
 * shortName may be null.
 */
data class TradePromoAction(@PrimaryKey  @ColumnInfo(name = "uuid")  val id:String,
                            val name:String,
                            val description: String,
                            val startDate:String,
                            val endDate:String,
                            val extId:String,
                            val type:Int,
                            val needBuy:Double,
                            val totalQnt:Double,
                            val giftChoiseAbility:Boolean,
                            val priority:Int?,
                            val shortName:String?)
