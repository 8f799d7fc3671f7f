/*
 * Fetches equipment quantities per sale point from the remote repository and stores them locally,
 * replacing the matching old rows. Callers fetch first with getQuantityBySalePointsFromApi and
 * then pass the response body to saveQuantityBySalePoints. That method deletes either the whole
 * table or just the rows of the sale points in the list, then inserts the mapped entities.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuantityBySalePointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveQuantityBySalePointsUseCase(
    private val repoRemoteQuantityBySalePoints: QuantityBySalePointsRemoteRepository,
    private val repoLocalQuantityBySalePoints: QuantityBySalePointsRepository,
) {

    suspend fun getQuantityBySalePointsFromApi(token: String,
                              guid: String,
                              pointsIds: List<String>) : NetworkResponse<List<QuantityBySalePointsResponse>, String> =
        repoRemoteQuantityBySalePoints.getQuantityBySalePoints(token, guid, pointsIds)



    suspend fun saveQuantityBySalePoints(quantityBySalePointsList: List<QuantityBySalePointsResponse>,
                                         syncFromPoints: Boolean): Boolean {
        // With syncFromPoints, only the sale point ids in the response are deleted, so points
        // missing from it keep their old rows; e.g. rows for A, A, B give ids [A, B].
        if(syncFromPoints) {
            val ids = quantityBySalePointsList.map { it.salePointExtId }.distinct()
            clearDataByPoints(ids)
        } else {
            clearDataBeforeSave()
        }
        // Deletion happens before this check, so an empty response without syncFromPoints still
        // empties the table; every path that completes returns true.
        if (quantityBySalePointsList.isEmpty()) return true
        val quantityBySalePointsEntityList = quantityBySalePointsList.map { mapToQuantityBySalePointsDB(it) }
        repoLocalQuantityBySalePoints.insertResponseList(quantityBySalePointsEntityList)
        Log.d("save QuantityBySalePointsList ok")
        return true
    }

    /**
     * Only the sale point id and equipment quantity of each response are kept.
     */
    private fun mapToQuantityBySalePointsDB(quantityBySalePointsResponse: QuantityBySalePointsResponse): QuantityBySalePointsEntity =
        QuantityBySalePointsEntity(quantityBySalePointsResponse.salePointExtId, quantityBySalePointsResponse.equipmentQuantity)

    private suspend fun clearDataBeforeSave() {
        repoLocalQuantityBySalePoints.clearTable()
    }

    private suspend fun clearDataByPoints(ids: List<String>) {
        repoLocalQuantityBySalePoints.deleteByPointsIdsList(ids)
    }
}
