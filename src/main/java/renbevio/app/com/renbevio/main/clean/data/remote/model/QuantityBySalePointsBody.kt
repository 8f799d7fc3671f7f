/*
 * Carries a user GUID together with a list of sale point id strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class QuantityBySalePointsBody(
    val userGuid: String,
    val salePointsIds: List<String>
)
