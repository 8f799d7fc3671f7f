/*
 * Declares local storage for balance rows: bulk insert, deletion by a list of client ids, and
 * clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity

interface BalancesRepository {
    fun insertResponseList(list: List<BalancesEntity>)
    suspend fun deleteByClientList(ids: List<String>)
    suspend fun clearTable()
}
