/*
 * Hands sub-category line table clearing and bulk insertion to its local data source, passing the
 * entity list through without mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository

class SubCategoryLinesRepositoryImpl (private val dataSource: SubCategoryLinesDataSource) :
    SubCategoryLinesRepository {

    /**
     * Clears through the source's clearSubCategoriesTable method, so the effect depends on that
     * source.
     */
    override suspend fun clearTable() { dataSource.clearSubCategoriesTable() }

    override fun insertResponseList(list: List<SubCategoryLinesEntity>) {
        dataSource.insertList(list)
    }
}
