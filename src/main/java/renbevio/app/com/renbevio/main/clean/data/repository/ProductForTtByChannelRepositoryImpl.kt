/*
 * Backs the local per-channel product repository with a data source, delegating both table
 * clearing and batch inserts of entities to it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository

class ProductForTtByChannelRepositoryImpl(
    private val dataSource: ProductForTtByChannelDataSource
) : ProductForTtByChannelRepository {

    override suspend fun clearTable() {
        dataSource.clearProductForTtByChannelTable()
    }

    /**
     * Unlike clearTable this is not a suspend function, so the insert runs on whatever thread
     * calls it.
     */
    override fun insertResponseList(list: List<ProductForTtByChannelEntity>) {
        dataSource.insertList(list)
    }

}
