/*
 * Maps a JSON object through Gson, pairing a price header id with a twin id and an integer
 * defaultPrice.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PriceHeaderTwinResponse(
    @SerializedName ("PriceHeaderId")var  priceHeaderId: String,
    @SerializedName ("TwinId")var  twinId: String,
    @SerializedName ("defaultPrice")var  defaultPrice: Int

    )
