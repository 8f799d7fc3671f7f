/*
 * Local store for twin price headers: bulk insert from network responses, Flow reads, suspending
 * deletion of everything or of a twin-ID list, and a plain read of price IDs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain
import kotlinx.coroutines.flow.Flow

interface PriceHeaderTwinRepository {
    fun insertResponseList(list: List<PriceHeaderTwinResponse>)

    suspend fun clearTable()

    fun getAll(): Flow<List<PriceHeaderTwinDomain>>

    fun getById(id: String): Flow<PriceHeaderTwinDomain?>

    suspend fun deleteByTwinsList(twinIds: List<String>)

    /**
     * A plain List return rather than a Flow, so callers get the IDs once instead of as a stream.
     */
    fun getPricesIds(): List<String>
}
