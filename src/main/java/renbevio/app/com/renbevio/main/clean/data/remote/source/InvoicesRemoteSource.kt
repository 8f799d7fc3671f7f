/*
 * Fetches invoices for given client ids through the sync API. It builds the same ClientsBody the
 * balances source uses and returns the NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.ClientsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvoicesRemoteSource @Inject constructor(
    private val api: SyncReceiveDataApi
) {

   /**
    * clientsIds is copied into a new mutable list before wrapping, so the caller's list is never
    * aliased by the request body.
    */
   suspend fun getInvoicesByClients(
        token: String,
        clientsIds: List<String>
    ): NetworkResponse<List<InvoicesResponse>, String> = api.getInvoicesByClientIds(
        token, ClientsBody(clientsIds.toMutableList())
    )
}
