/*
 * Implements BalancesRemoteRepository by delegating the balances request for a list of client ids
 * to BalancesRemoteSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.BalancesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository

class BalancesRemoteRepositoryImpl(
    private val dataRemoteSource: BalancesRemoteSource
) : BalancesRemoteRepository {
    /**
     * Token and ids pass through untouched, and the source's result is returned.
     */
    override suspend fun getBalancesByClientsIds(
        token: String,
        clientIds: List<String>
    ) = dataRemoteSource.getBalancesByClientsIds(
        token, clientIds
    )
}
