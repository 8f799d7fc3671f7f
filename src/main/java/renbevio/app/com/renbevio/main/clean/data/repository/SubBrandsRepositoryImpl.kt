/*
 * Connects the sub-brands domain repository to its data source, forwarding a suspend table clear
 * and a non-suspend bulk insert without any transformation.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubBrandsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository

class SubBrandsRepositoryImpl(private val dataSource: SubBrandsDataSource) : SubBrandsRepository {

    override suspend fun clearTable() = dataSource.clearSubBrandsTable()

    /**
     * The block body discards insertList's result, so this method returns Unit.
     */
    override fun insertResponseList(list: List<SubBrandsEntity>) {
        dataSource.insertList(list)
    }
}
