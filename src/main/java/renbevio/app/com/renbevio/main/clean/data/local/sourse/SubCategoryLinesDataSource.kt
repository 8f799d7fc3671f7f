/*
 * Implements SubCategoryLinesDao over the wrapped dao with two forwarding calls. Its clear method
 * is named clearSubCategoriesTable and forwards to the dao method of that same name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity

class SubCategoryLinesDataSource(private val dao: SubCategoryLinesDao) : SubCategoryLinesDao {
    override fun insertList(list: List<SubCategoryLinesEntity>) = dao.insertList(list)

    override fun clearSubCategoriesTable() = dao.clearSubCategoriesTable()


}
