/*
 * Gson maps a JSON client record with capitalized keys, such as ExtID, onto these camelCase
 * properties.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only extID is declared non-null; every other client detail is optional.
 */
data class ClientsResponse(
    @SerializedName("ExtID")
    val extID: String,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("LegalAddress")
    val legalAddress: String?,
    @SerializedName("StreetAddress")
    val streetAddress: String?,
    @SerializedName("RegNumb")
    val regNumb: String?,
    @SerializedName("RegDate")
    val regDate: String?,
    @SerializedName("SubjCode")
    val subjCode: String?,
    @SerializedName("BankInfo")
    val bankInfo: String?
)
