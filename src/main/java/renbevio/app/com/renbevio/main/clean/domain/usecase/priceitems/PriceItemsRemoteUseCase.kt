/*
 * Fetches price items for the given price ids from the remote repository and stores them locally.
 * savePriceItems first clears old rows, either the whole table or only those of the price headers
 * present in the response, and then inserts the new list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import ua.at.tsvetkov.util.logger.Log

class PriceItemsRemoteUseCase(
    private val repoRemotePriceItems: PriceItemsRemoteRepository,
    private val repoLocalPriceItems: PriceItemsRepository
) {

    suspend fun getAllPriceItemsFromApi(
        token: String,
        priceIds: List<String>
    ): NetworkResponse<List<PriceItemsResponse>, String> {
        return repoRemotePriceItems.getPriceItems(token, priceIds)
    }

    suspend fun savePriceItems(
        priceItemsList: List<PriceItemsResponse>,
        syncFromPoints: Boolean
    ): Boolean {
        if (syncFromPoints) {
            // For example, items with headers A, A, B give [A, B], so only the rows of those two
            // headers are deleted before the insert.
            val priceHeadersIds = priceItemsList.map { it.priceHeaderId }.distinct()
            clearDataByPriceHeadersList(priceHeadersIds)
        } else {
            clearDataBeforeSave()
        }
        // An empty list still returns true; after a full clear, that leaves the table empty.
        return if (priceItemsList.isNotEmpty()) {
            repoLocalPriceItems.insertResponseList(priceItemsList)
            Log.d("save priceItemsList ok")
            true
        } else {
            true
        }
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalPriceItems.clearTable()
    }

    private fun clearDataByPriceHeadersList(priceHeadersList: List<String>) {
        repoLocalPriceItems.deleteByPriceHeadersList(priceHeadersList)
    }
}
