/*
 * Loads discount programs for twin ids through the sync API, wrapping the ids in a TwinIdsBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.TwinIdsBody
import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Response

@Singleton
class DiscountProgramRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {
    /**
     * Returns a raw retrofit Response, not a NetworkResponse, so callers must check isSuccessful
     * and body themselves.
     */
    suspend fun getDiscountProgram(token: String, twinIdList: List<String>): Response<List<DiscountProgramResponse>> =
        api.getDiscountProgram(token, TwinIdsBody(twinIdList))

}
