/*
 * Suspending network fetch of all steps using only a token, returned as a NetworkResponse of list
 * and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface StepsRemoteRepository {
    suspend fun getSteps(token: String): NetworkResponse<List<StepsResponse>, String>
}
