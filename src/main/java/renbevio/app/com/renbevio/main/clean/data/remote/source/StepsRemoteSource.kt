/*
 * Loads step configuration records from the sync API with the token as the only input, returning
 * the NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StepsRemoteSource @Inject constructor(private val api: SyncReceiveDataApi) {

    /**
     * Delegates to getGetStepConfigClient; nothing besides the token is sent.
     */
    suspend fun getSteps(
        token: String
    ): NetworkResponse<List<StepsResponse>, String> = api.getGetStepConfigClient(token)
}
