/*
 * Local store for price headers: a suspending clearTable, bulk insert of PriceHeadersResponse
 * items, a Flow of all rows and a Flow lookup by ID that may emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain
import kotlinx.coroutines.flow.Flow

interface PriceHeadersRepository {

    suspend fun clearTable()

    fun insertResponseList(list: List<PriceHeadersResponse>)

    fun getAll(): Flow<List<PriceHeadersDomain>>
    fun getById(id: String): Flow<PriceHeadersDomain?>

}
