/*
 * Forwards a request for discount or promo action remains to a remote source and returns its
 * NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsDiscountOrActionsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository

class RemainsDiscountOrActionsRemoteRepositoryImpl (
    private val dataSource: RemainsDiscountOrActionsRemoteSource
) : RemainsDiscountOrActionsRemoteRepository {

    /**
     * The full URL is passed through whole, so the caller builds the endpoint. A null token is
     * forwarded as null, and the source decides how to handle it. saler, promoaction and
     * department keep their order.
     */
    override suspend fun getDiscountOrActionsRemains(
        fullUrl: String,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String> {
        return dataSource.getDiscountOrActionsRemains(fullUrl, token, saler, promoaction, department)
    }

}
