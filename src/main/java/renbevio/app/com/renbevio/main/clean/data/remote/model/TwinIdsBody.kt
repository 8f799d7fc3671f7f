/*
 * Request body that Gson writes as a "twinIds" array built from twinsIds.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

import com.google.gson.annotations.SerializedName

data class TwinIdsBody(
    @SerializedName("twinIds")
    val twinsIds: List<String>
)
