/*
 * Local twins store: inserts single domain objects or raw response lists, deletes by one TT id, by
 * many or entirely, and offers Flow-based reads plus a blocking string list from getTwinsByRoute.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain
import kotlinx.coroutines.flow.Flow

interface TwinsRepository {
    suspend fun clearTable()
    fun insert(domain: TwinsDomain): Long
    suspend fun deleteByTTId(ttExtID: String)
    suspend fun deleteByTTIdList(ttIds: List<String>)
    fun getAll(): Flow<List<TwinsDomain>>
    fun getById(id: String): Flow<TwinsDomain?>
    fun getTwinsByRoute(): List<String>
    fun insertResponseList(list: List<TwinsResponse>)

}
