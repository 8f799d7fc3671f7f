/*
 * Fetches price-header twin records for a list of twin ids and stores them locally. Saving has two
 * modes. Point sync deletes only the rows whose twin ids appear in the response, then inserts the
 * new rows. Otherwise the whole table is cleared before the insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository
import ua.at.tsvetkov.util.logger.Log

class PriceHeaderTwinRemoteUseCase(
    private val repoRemotePriceHeaderTwin: PriceHeaderTwinRemoteRepository,
    private val repoLocalPriceHeaderTwin: PriceHeaderTwinRepository
) {


    suspend fun getAllPriceHeaderTwinFromApi(
        token: String,
        twinsIds: List<String>
    ):NetworkResponse<List<PriceHeaderTwinResponse>, String> {
        return repoRemotePriceHeaderTwin.getPricesByTwins(token,twinsIds)
    }

     /**
      * Always returns true. In point mode the ids to delete come from the response, so a requested
      * twin that returned no rows keeps its old local rows, and an empty list deletes nothing.
      */
     suspend fun savePriceHeaderTwin(
        priceHeaderTwinList: List<PriceHeaderTwinResponse>,
        syncFromPoints: Boolean
    ): Boolean {
        if (syncFromPoints) {
            // distinct collapses duplicates, so twin ids a, a, b become a, b, and each id is
            // deleted once.
            val saveListIds = priceHeaderTwinList.map { it.twinId }.distinct()
            clearDataPointIds(saveListIds)
        } else {
            clearDataBeforeSave()
        }
        if (priceHeaderTwinList.isEmpty()) {
            return true
        }
        repoLocalPriceHeaderTwin.insertResponseList(priceHeaderTwinList)
        Log.d("save priceHeaderTwinList ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalPriceHeaderTwin.clearTable()
    }

    /**
     * For example, 2500 ids become chunks of 999, 999 and 502, which means three delete calls.
     */
    private suspend fun clearDataPointIds(twinsIds: List<String>) {
        // delete in chunks of at most 999 ids
        for (subList in twinsIds.chunked(999)) {
            repoLocalPriceHeaderTwin.deleteByTwinsList(subList)
        }
    }

}
