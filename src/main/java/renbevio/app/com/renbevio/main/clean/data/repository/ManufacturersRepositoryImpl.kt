/*
 * Exposes the manufacturers table to the domain layer through a ManufacturerDataSource. It
 * provides a suspending clear and a non-suspending bulk insert, and each is a single forwarded
 * call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ManufacturerDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository

class ManufacturersRepositoryImpl(
    private val dataSource: ManufacturerDataSource
) : ManufacturersRepository {

    override suspend fun clearTable() = dataSource.clearManufacturersTable()

    override fun insertResponseList(list: List<ManufacturersEntity>) = dataSource.insertList(list)
}
