/*
 * Declares local storage for manufacturer rows: bulk insert and clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity

interface ManufacturersRepository {
    fun insertResponseList(list: List<ManufacturersEntity>)
    suspend fun clearTable()
}
