/*
 * Fetches the user's points of sale from the remote repository and replaces the local table with
 * them. Fetching and saving are separate calls, so a caller such as the sync use case checks the
 * response before deciding to save.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository

class PointsOfSaleRemoteUseCase(
    private val repoRemote: PointsOfSaleRemoteRepository,
    private val repoLocal: PointsOfSaleRepository) {

    suspend fun getMyPointsOfSaleFromApi(token: String, userGuid: String): NetworkResponse<List<PointsResponse>, String> =
        repoRemote.getMyPointsOfSale(token, userGuid)

    /**
     * Clears the table first, so an empty list leaves it empty; returns true on every path that
     * completes without an exception.
     */
    suspend fun saveAllPoints(points: List<PointsResponse>):Boolean{
        clearDataBeforeSave()
        if(points.isEmpty())
            return true
        repoLocal.insertResponseList(points)
        return true
    }

    private suspend fun clearDataBeforeSave(){
        repoLocal.clearTable()
    }
}
