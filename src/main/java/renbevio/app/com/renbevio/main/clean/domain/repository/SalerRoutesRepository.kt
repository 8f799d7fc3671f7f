/*
 * Local store for routes: a suspending clearTable, bulk insert of network responses, an insert
 * returning a Long, a Flow of all rows with nullable elements, and a Flow lookup by Int ID.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import kotlinx.coroutines.flow.Flow

interface SalerRoutesRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<SalerRoutesResponse>)

    fun getSalerRoutes(): Flow<List<SalerRoutesDomain?>>
    fun getById(id: Int): Flow<SalerRoutesDomain?>
    fun insert(domain: SalerRoutesDomain): Long
}
