/*
 * Declares one Retrofit suspend call that GETs quotes from a full URL supplied by the caller,
 * filtered by saler, promoaction and department ids, and returns the list wrapped in
 * NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.api

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface CodaApi {
    /**
     * The token goes in Authorization rather than AuthToken, and Retrofit drops the header when it
     * is null.
     */
    @Headers("Content-Type:application/json; charset=UTF-8;")
    @GET
    suspend fun getQuotes(
        @Url fullUrl: String,
        @Header("Authorization") token: String?,
        @Query("saler") saler: Long,
        @Query("promoaction") promoaction: Long,
        @Query("department") department: Long
    ): NetworkResponse<List<CodaQuotesResponse>, String>
}
