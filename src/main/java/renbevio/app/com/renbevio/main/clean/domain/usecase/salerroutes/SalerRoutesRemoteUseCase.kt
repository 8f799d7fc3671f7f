/*
 * Joins the remote and local saler route repositories. getSalerRoutesFromApi fetches routes for a
 * token and user guid as a NetworkResponse, and saveSalerRoutes writes a fetched list to local
 * storage. Callers fetch first, then pass the successful body on to be saved.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository

import ua.at.tsvetkov.util.logger.Log

class SalerRoutesRemoteUseCase(
    private val repoRemoteSalerRoutes: SalerRoutesRemoteRepository,
    private val repoLocalSalerRoutes: SalerRoutesRepository
) {

    suspend fun getSalerRoutesFromApi(token: String, userGuid: String):
        NetworkResponse<List<SalerRoutesResponse>, String> {
            return repoRemoteSalerRoutes.getSalerRoutes(token, userGuid)
        }

    suspend fun saveSalerRoutes(salerRoutesList: List<SalerRoutesResponse>, clearTables:Boolean): Boolean {
        // Clearing runs before the empty check.
        if (clearTables) {
            clearDataBeforeSave()
        }
        // As a result, an empty list with clearTables true still wipes the stored routes, and the
        // method still reports success.
        if (salerRoutesList.isEmpty()) return true
        repoLocalSalerRoutes.insertResponseList(salerRoutesList)
        Log.d("save SalerRoutesList ok")
        return true
    }


    private suspend fun clearDataBeforeSave() {
        repoLocalSalerRoutes.clearTable()
    }
}
