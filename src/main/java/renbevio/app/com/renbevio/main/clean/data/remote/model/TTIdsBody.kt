/*
 * Request body that Gson writes as a "ttExtIds" array built from pointsIds.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

import com.google.gson.annotations.SerializedName

data class TTIdsBody(
    @SerializedName("ttExtIds")
    val pointsIds: List<String>
)
