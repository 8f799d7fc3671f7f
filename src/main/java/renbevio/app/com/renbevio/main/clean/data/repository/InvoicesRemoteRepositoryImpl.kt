/*
 * Implements the remote invoices repository by forwarding each request to an InvoicesRemoteSource,
 * and returns that source's NetworkResponse exactly as it is built there.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.InvoicesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository

class InvoicesRemoteRepositoryImpl(
    private val dataRemoteSource: InvoicesRemoteSource
) : InvoicesRemoteRepository {

    /**
     * The token and the client id list go to the source unchanged. No filtering or batching of ids
     * happens at this level.
     */
    override suspend fun getInvoicesByClients(token: String, clientsIds: List<String>): NetworkResponse<List<InvoicesResponse>, String> =
        dataRemoteSource.getInvoicesByClients(token, clientsIds)

}
