/*
 * Declares local storage for invoice rows: bulk insert, deletion by client ids, and clearing the
 * table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.InvoicesEntity

interface InvoicesRepository {
    fun insertResponseList(list: List<InvoicesEntity>)
    suspend fun deleteByClientList(ids: List<String>)
    suspend fun clearTable()
}
