package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One row of the Twins reply; the keys are those of the legacy Twins sync.
 */
data class TwinsResponse(
    @SerializedName("ID")
    val id: String,
    @SerializedName("ClientExtID")
    val clientExtID: String?,
    @SerializedName("TTExtID")
    val ttExtID: String
)
