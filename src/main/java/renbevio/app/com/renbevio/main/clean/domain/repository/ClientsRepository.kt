/*
 * Declares local storage for client rows, with deletion either by a list of client ids or by a
 * single id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity

interface ClientsRepository {
    fun insertResponseList(list: List<ClientsEntity>)
    suspend fun deleteByClientIdList(ids: List<String>)
    suspend fun deleteByClientId(id: String)
    suspend fun clearTable()
}
