/*
 * Request body that Gson writes as a single "UserGuid" key, with a capital U.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserGuidBody(
    @SerializedName("UserGuid")
    val userGuid: String
)
