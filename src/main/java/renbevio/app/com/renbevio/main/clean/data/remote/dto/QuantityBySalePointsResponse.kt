/*
 * Carries the equipment count for one sale point, keyed by its external id, as read from JSON.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuantityBySalePointsResponse(
    @SerializedName("salePointExtId")
    var salePointExtId: String,
    @SerializedName("equipmentQuantity")
    var equipmentQuantity: Int
)
