/*
 * Hands sub-category table clearing and bulk inserts to the local data source unchanged, with no
 * mapping or checks in between.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository

class SubCategoriesRepositoryImpl(private val dataSource: SubCategoriesDataSource) :
    SubCategoriesRepository {

    override suspend fun clearTable() { dataSource.clearSubCategoriesTable() }

    /**
     * Not suspend, so the insert runs on whatever thread calls it.
     */
    override fun insertResponseList(list: List<SubCategoriesEntity>) {
        dataSource.insertList(list)
    }
}
