/*
 * Holds one contract record read from JSON by Gson, with each property filled from the key named
 * in its SerializedName annotation; the dates stay as raw strings and are not parsed here.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null, so every other field may be null after parsing. contractPrices is
 * a var holding a mutable list, so its nested ContractHeadersResponse entries can be replaced or
 * edited after parsing.
 */
data class ContractsResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("clientExtId")
    val clientExtId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("contractDate")
    val contractDate: String?,
    @SerializedName("validFrom")
    val validFrom: String?,
    @SerializedName("validTo")
    val validTo: String?,
    @SerializedName("form")
    val form: Int?,
    @SerializedName("paymentDelay")
    val paymentDelay: Int?,
    @SerializedName("creditLimit")
    val creditLimit: Double?,
    @SerializedName("isDefault")
    val isDefault: Int?,
    @SerializedName("contractPrices")
    var contractPrices: MutableList<ContractHeadersResponse>?,
)
