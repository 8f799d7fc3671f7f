/*
 * Fetches price headers from the remote repository and writes them to the local repository. The
 * fetch and the save are separate calls, so the caller checks the network result before anything
 * is written. The save can first empty the local table, which makes it a full replacement rather
 * than an append.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import ua.at.tsvetkov.util.logger.Log

class PriceHeadersRemoteUseCase(
    private val repoRemotePriceHeaders: PriceHeadersRemoteRepository,
    private val repoLocalPriceHeaders: PriceHeadersRepository
) {


    /**
     * Passes the result straight through from the remote repository, with no mapping, logging or
     * retry.
     */
    suspend fun getAllPriceHeadersFromApi(
        token: String,
        priceIds: List<String>
    ):NetworkResponse<List<PriceHeadersResponse>, String> {
        return repoRemotePriceHeaders.getPriceHeaders(token,priceIds)
    }

     /**
      * Always returns true. The table is cleared before the empty check, so clearTables set to
      * true with an empty list leaves the local table empty.
      */
     suspend fun savePriceHeaders(
        priceHeadersList: List<PriceHeadersResponse>,
        clearTables: Boolean
    ): Boolean {
        if (clearTables) {
            clearDataBeforeSave()
        }
        if (priceHeadersList.isEmpty()) {
            return true
        }
        repoLocalPriceHeaders.insertResponseList(priceHeadersList)
        Log.d("save priceHeadersList ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalPriceHeaders.clearTable()
    }

}
