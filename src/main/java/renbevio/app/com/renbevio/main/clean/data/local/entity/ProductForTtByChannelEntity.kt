package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

/**
 * Продукты для торговой точки по каналу
 * @property posId id точки продаж
 * @property productID id продукта
 */
@Entity(tableName = "products_for_tt", primaryKeys = ["posId", "productID"])
data class ProductForTtByChannelEntity(
    val posId: String,
    val productID: String
) {
    companion object {
        const val TABLE_NAME = "ProductForTtByChannel"
    }
}
