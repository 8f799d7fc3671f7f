/*
 * Room row holding one default integer price for each twin under a price header.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

/**
 * At most one row exists per header and twin pair.
 */
@Entity(tableName = "price_for_twins", primaryKeys = ["priceHeaderID", "twinID"])
class PriceForTwinsEntity(
    val priceHeaderID: String,
    val twinID: String,
    val defaultPrice: Int
) {
    companion object {
        const val TABLE_NAME = "PriceForTwins"
        const val ID_PRICE_HEADER = "PriceHeaderID"
        const val TWIN_ID = "TwinID"
    }
}
