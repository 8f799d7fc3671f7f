/*
 * Declares local storage for brand rows: bulk insert and clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity

interface BrandsRepository {
    fun insertResponseList(list: List<BrandsEntity>)
    suspend fun clearTable()
}
