/*
 * Gson maps a JSON contract header onto this class; id is required, while the price header
 * reference and the validFrom and validTo period stay nullable strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ContractHeadersResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("priceHeaderId")
    val priceHeaderId: String?,     //Идентификатор прайтаблицы
    @SerializedName("validFrom")
    val validFrom: String?,
    @SerializedName("validTo")
    val validTo: String?
)
