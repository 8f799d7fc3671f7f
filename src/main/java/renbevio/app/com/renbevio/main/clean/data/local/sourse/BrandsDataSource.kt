/*
 * Implements BrandsDao as a pass-through, where each method forwards its arguments to the wrapped
 * dao and returns that dao's result as is.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity

class BrandsDataSource(
    private val dao: BrandsDao
) : BrandsDao {
    override fun clearBrandsTable() = dao.clearBrandsTable()
    override fun getAll() = dao.getAll()
    override fun insert(entity: BrandsEntity) = dao.insert(entity)
    override fun insertList(list: List<BrandsEntity>) =
        dao.insertList(list)

}
