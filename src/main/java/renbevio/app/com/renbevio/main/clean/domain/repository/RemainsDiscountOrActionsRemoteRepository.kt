/*
 * Suspending network fetch of CodaQuotesResponse items from a full URL, with a nullable token and
 * three Long IDs for saler, promoaction and department, returned as a NetworkResponse of list and
 * String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RemainsDiscountOrActionsRemoteRepository {
    suspend fun getDiscountOrActionsRemains(
        fullUrl: String,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String>
}
