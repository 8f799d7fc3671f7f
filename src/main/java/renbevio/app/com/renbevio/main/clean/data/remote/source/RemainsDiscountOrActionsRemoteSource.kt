/*
 * Requests quote remains for a discount or promo action through CodaApi, not the sync API. The
 * caller supplies the full endpoint url and three numeric ids.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.CodaApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemainsDiscountOrActionsRemoteSource @Inject constructor(
    private val api: CodaApi
) {
    /**
     * token may be null and is forwarded as is; saler, promoaction and department pass through as
     * Long values in that order.
     */
    suspend fun getDiscountOrActionsRemains(
        fullUrl: String,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String> = api.getQuotes(
        fullUrl, token, saler, promoaction, department
    )
}
