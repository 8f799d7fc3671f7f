/*
 * Declares storage for discount program TT rows, with the same shape as the clients variant:
 * single and list inserts, Flow reads, table clearing.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT

import kotlinx.coroutines.flow.Flow

interface DiscountProgramTtRepository {
    fun insert(entity: DiscountProgramTT): Long
    fun getAll(): Flow<List<DiscountProgramTT>>
    fun getByDiscountProgramId(id: String): Flow<DiscountProgramTT>
    suspend fun insertList(list: List<DiscountProgramTT>)
    suspend fun clearTable()
}
