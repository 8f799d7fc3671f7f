/*
 * Implements BrandsRepository over the local BrandsDataSource, either clearing the brands table or
 * inserting a list of brand entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.BrandsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository

class BrandsRepositoryImpl(
    private val dataSource: BrandsDataSource
): BrandsRepository {

    override suspend fun clearTable() {
        dataSource.clearBrandsTable()
    }

    /**
     * A plain, non-suspending call, unlike clearTable.
     */
    override fun insertResponseList(list: List<BrandsEntity>) {
        dataSource.insertList(list)
    }
}
