/*
 * Declares storage for discount program client rows: single insert returning a Long, suspending
 * list insert, Flow reads, and clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients

import kotlinx.coroutines.flow.Flow

interface DiscountProgramClientsRepository {
    fun insert(entity: DiscountProgramClients): Long
    fun getAll(): Flow<List<DiscountProgramClients>>
    /**
     * Unlike getAll, this Flow's element type is non-null.
     */
    fun getByDiscountProgramId(id: String): Flow<DiscountProgramClients>
    suspend fun insertList(list: List<DiscountProgramClients>)
    suspend fun clearTable()
}
