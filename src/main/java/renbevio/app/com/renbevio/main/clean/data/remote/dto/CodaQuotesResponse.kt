/*
 * Gson reads the programId and rest numbers of a JSON object into two Long properties.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CodaQuotesResponse (
    @SerializedName("programId")
    val programId:Long,
    @SerializedName("rest")
    val rest:Long
)
