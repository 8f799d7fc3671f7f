/*
 * Declares the suspending remote fetch of invoices for a list of client ids, wrapped in
 * NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface InvoicesRemoteRepository {
    suspend fun getInvoicesByClients(
        token: String, clientsIds: List<String>
    ): NetworkResponse<List<InvoicesResponse>, String>
}
