package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows need a caller-supplied id because the key is not autoGenerate. Several column names differ
 * from their properties: uuid is stored in header_id and promoActionIdI/II in promoActionI/II, so
 * queries must use the column names. Renaming any of them changes the schema. Non-null properties
 * become NOT NULL columns. The var fields can be edited in place, which changes equals and
 * hashCode.
 */
@Entity(tableName = "temp_order_item")
data class TempOrderItem(
        @PrimaryKey @ColumnInfo(name = "id")
        val id:Int,
        @ColumnInfo(name = "header_id")
        val uuid: String,
        @ColumnInfo(name = "order_header_id")
        val orderHeaderID: String,
        @ColumnInfo(name = "order_item_name")
        val name: String,
        @ColumnInfo(name = "order_product_ext_id")
        val productExtID: String,
        @ColumnInfo(name = "order_order_i")
        var ordersI: Double,
        @ColumnInfo(name = "order_order_ii")
        var ordersII: Double,
        @ColumnInfo(name = "order_remnants")
        val remnants: Float?,
        @ColumnInfo(name = "order_price_i")
        val priceI: Double,
        @ColumnInfo(name = "order_price_ii")
        val priceII: Double,
        @ColumnInfo(name = "order_price_promo_i")
        val pricePromoI: Float,
        @ColumnInfo(name = "price_promo_ii")
        val pricePromoII: Float,
        @ColumnInfo(name = "order_discount_i")
        var discountI: Double,
        @ColumnInfo(name = "order_discount_ii")
        var discountII: Double,
        @ColumnInfo(name = "order_discount_hand_i")
        var discountHandI: Double,
        @ColumnInfo(name = "order_discount_hand_ii")
        var discountHandII: Double,
        @ColumnInfo(name = "discount_from_promo_i")
        var discountPromoI: Double,
        @ColumnInfo(name = "discount_from_promo_ii")
        var discountPromoII: Double,
        @ColumnInfo(name = "order_item_amount")
        val amount: Float,
        @ColumnInfo(name = "order_item_row_sum_i")
        var rowSumI: Double,
        @ColumnInfo(name = "order_item_row_sum_ii")
        var rowSumII: Double,
        val ean: String?,
        @ColumnInfo(name = "promoActionI")
        val promoActionIdI: String?,
        @ColumnInfo(name = "promoActionII")
        val promoActionIdII: String?,
        val tradePromoReason: Int?,
        val isChangedPrice: Int?,
        val recommendedOrder: Double?
)
