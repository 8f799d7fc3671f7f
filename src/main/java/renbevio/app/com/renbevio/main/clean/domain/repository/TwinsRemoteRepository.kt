/*
 * Fetches twins from the server, either for a whole user GUID or for a given list of point ids,
 * returning the list wrapped in a NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface TwinsRemoteRepository {
    suspend fun getTwinsAll(token: String, userGuid: String): NetworkResponse<List<TwinsResponse>, String>
    suspend fun getTwinsByPoints(token: String, pointsIds: List<String>): NetworkResponse<List<TwinsResponse>, String>
}
