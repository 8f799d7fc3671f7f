/*
 * Implements SubCategoriesDao with just two calls, a list write and a clear, both forwarded to the
 * wrapped dao. No read method is defined here, so no Flow is involved.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity

class SubCategoriesDataSource(private val dao: SubCategoriesDao) : SubCategoriesDao {
    override fun insertList(list: List<SubCategoriesEntity>) = dao.insertList(list)

    override fun clearSubCategoriesTable() = dao.clearSubCategoriesTable()


}
