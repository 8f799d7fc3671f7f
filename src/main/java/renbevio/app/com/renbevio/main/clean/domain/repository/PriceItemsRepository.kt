/*
 * Local store for price items: a suspending clearTable, an insert returning a Long, Flow reads
 * whose list elements may be null, bulk insert from network responses, and deletion by one or many
 * price header IDs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import kotlinx.coroutines.flow.Flow

interface PriceItemsRepository {

    suspend fun clearTable()

    fun insert(domain: PriceItemsDomain): Long

    fun getPriceItems(): Flow<List<PriceItemsDomain?>>

    fun getById(id: String): Flow<PriceItemsDomain?>

    fun insertResponseList(list: List<PriceItemsResponse>)

    fun deleteByPriceHeaders(priceHeaders: String)

    fun deleteByPriceHeadersList(priceHeaders: List<String>)
}
