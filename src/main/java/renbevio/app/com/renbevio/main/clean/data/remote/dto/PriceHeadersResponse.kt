/*
 * Maps a price header JSON object through Gson, with Id declared non-null and Name nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PriceHeadersResponse (
    @SerializedName ("Id")var  id: String,
    @SerializedName ("Name")var  name: String?

    )
