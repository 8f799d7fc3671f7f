/*
 * Contract for local points-of-sale storage: a suspending clearTable, an insert returning a Long,
 * Flow reads of domain objects, and bulk insert of network PointsResponse items.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import kotlinx.coroutines.flow.Flow

interface PointsOfSaleRepository {

    suspend fun clearTable()

    fun insert(domain: PointsOfSaleDomain):Long

    /**
     * Unlike getById in this interface, the emitted list itself is nullable, so collectors must
     * handle a null emission.
     */
    fun getAllPointsOfSales(): Flow<List<PointsOfSaleDomain>?>

    fun getById(id: String):Flow<PointsOfSaleDomain>

    fun insertResponseList(list: List<PointsResponse>)
}
