/*
 * Implements the discount-program TT repository as a thin wrapper over the injected data source,
 * exposing reads as Flows and forwarding inserts and table clearing without changing any value.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramTtDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import kotlinx.coroutines.flow.Flow

class DiscountProgramTtRepositoryImpl constructor(
    private val dataSource: DiscountProgramTtDataSource
) : DiscountProgramTtRepository {

    /**
     * The Flow is the source's own, so collectors see whatever updates the source emits.
     */
    override fun getAll(): Flow<List<DiscountProgramTT>> {
        return dataSource.getAll()
    }

    override fun getByDiscountProgramId(id: String): Flow<DiscountProgramTT> {
        return dataSource.getByDiscountProgramId(id)
    }

    /**
     * Runs synchronously, unlike insertList, and returns the source's Long result untouched.
     */
    override fun insert(entity: DiscountProgramTT): Long {
        return dataSource.insert(entity)
    }

    /**
     * Returns the source call's Unit result, so nothing is produced beyond completion.
     */
    override suspend fun insertList(list: List<DiscountProgramTT>) {
        return dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }


}
