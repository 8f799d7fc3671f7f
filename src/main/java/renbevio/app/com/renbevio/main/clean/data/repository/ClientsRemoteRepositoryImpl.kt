/*
 * Implements ClientsRemoteRepository by handing the request for clients with given ids to
 * ClientsRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.ClientsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository

class ClientsRemoteRepositoryImpl(
    private val dataRemoteSource: ClientsRemoteSource
) :ClientsRemoteRepository {
    /**
     * Token and id list pass through unchanged, and the source's result is returned.
     */
    override suspend fun getClientsByIds(
        token: String,
        clientsIdList: List<String>
    ) = dataRemoteSource.getClientsByIds(
        token, clientsIdList
    )
}
