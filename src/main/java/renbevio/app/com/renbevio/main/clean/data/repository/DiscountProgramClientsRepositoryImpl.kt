/*
 * Implements the discount-program clients repository as a thin wrapper over the injected data
 * source, exposing reads as Flows and forwarding inserts and table clearing without changing any
 * value.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramClientsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import kotlinx.coroutines.flow.Flow

class DiscountProgramClientsRepositoryImpl constructor(
    private val dataSource: DiscountProgramClientsDataSource
) : DiscountProgramClientsRepository {

    /**
     * The Flow is the source's own, so collectors see whatever updates the source emits.
     */
    override fun getAll(): Flow<List<DiscountProgramClients>> {
        return dataSource.getAll()
    }

    override fun getByDiscountProgramId(id: String): Flow<DiscountProgramClients> {
        return dataSource.getByDiscountProgramId(id)
    }

    /**
     * Runs synchronously, unlike insertList, and returns the source's Long result untouched.
     */
    override fun insert(entity: DiscountProgramClients): Long {
        return dataSource.insert(entity)
    }

    /**
     * Returns the source call's Unit result, so nothing is produced beyond completion.
     */
    override suspend fun insertList(list: List<DiscountProgramClients>) {
        return dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

}
