/*
 * Fetches invoices for a list of clients from the remote repository and replaces the matching
 * local rows with them. saveInvoices first clears old data, either only the rows of clients named
 * in the response or the whole table, then maps each response item field by field to an
 * InvoicesEntity and inserts the batch. Clearing runs before the empty check, so even an empty
 * response changes stored data.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.invoices

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveInvoicesUseCase(
    private val repoRemoteInvoices: InvoicesRemoteRepository,
    private val repoLocalInvoices: InvoicesRepository
) {
    suspend fun getInvoicesFromApi(token: String, clientsIds: List<String>): NetworkResponse<List<InvoicesResponse>, String> {
        return repoRemoteInvoices.getInvoicesByClients(token, clientsIds)
    }

    suspend fun saveInvoices(invoicesList: List<InvoicesResponse>, syncFromPoints: Boolean): Boolean {
        if (syncFromPoints) {
            // Ids come from the response, not from the request, so requested clients that returned
            // no invoices keep their old rows; null ids are dropped and duplicates removed.
            val clientsIds = invoicesList.map { it.clientExtID }.filterNotNull().distinct()
            clearDataByClientsIds(clientsIds)
        } else {
            clearDataBeforeSave()
        }

        // With syncFromPoints false an empty list has already emptied the table; with true no ids
        // were collected, so nothing was deleted.
        if (invoicesList.isEmpty())
            return true

        val list: List<InvoicesEntity> =
            invoicesList.map {
                mapToInvoicesDB(it)
            }
        repoLocalInvoices.insertResponseList(list)
        Log.d("save InvoicesList ok")
        // Every path that returns gives true; the sync caller forwards it as the success flag.
        return true
    }

    private fun mapToInvoicesDB(invResponseItem: InvoicesResponse): InvoicesEntity {
        return InvoicesEntity(
            extID = invResponseItem.extID,
            docTypeID = invResponseItem.docTypeID,
            docStatusID = invResponseItem.docStatusID,
            contractHeaderExtID = invResponseItem.contractHeaderExtID,
            invSum = invResponseItem.invSum,
            invDebSum = invResponseItem.invDebSum,
            invDate = invResponseItem.invDate,
            invDelayDate = invResponseItem.invDelayDate,
            orderHeaderID = invResponseItem.orderHeaderID,
            employeeExtID = invResponseItem.employeeExtID,
            ttExtID = invResponseItem.ttExtID,
            employeeName = invResponseItem.employeeName,
            clientExtID = invResponseItem.clientExtID,
            clientName = invResponseItem.clientName,
            code = invResponseItem.code,
            comments = invResponseItem.comments,
            paymentFormId = invResponseItem.paymentFormId,
            form = invResponseItem.form
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalInvoices.clearTable()
    }

    // Deletes in chunks of 999 ids to stay within the SQL variable limit
    private suspend fun clearDataByClientsIds(clientsList: List<String>) {
        // For 2,500 ids this makes three delete calls of 999, 999 and 502 ids.
        clientsList.chunked(999).forEach {
            repoLocalInvoices.deleteByClientList(it)
        }
    }
}
