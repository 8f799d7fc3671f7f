/*
 * Fetches twins from the remote source, either for one user guid or for a list of point ids. Each
 * NetworkResponse is returned unchanged, so the caller handles every outcome.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository

class TwinsRemoteRepositoryImpl(private val dataSource: TwinsRemoteSource) :
    TwinsRemoteRepository {
    override suspend fun getTwinsAll(
        token: String,
        userGuid: String
    ): NetworkResponse<List<TwinsResponse>, String> {
        return dataSource.getTwinsAll(token, userGuid)
    }

    /**
     * The point id list is forwarded as given, with no filtering or deduplication here.
     */
    override suspend fun getTwinsByPoints(
        token: String,
        pointsIds: List<String>
    ): NetworkResponse<List<TwinsResponse>, String> {
        return dataSource.getTwinsByPoints(token, pointsIds)
    }
}
