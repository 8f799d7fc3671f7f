/*
 * Implements SubBrandsDao by delegating each of its four methods to the wrapped dao. The only
 * state it holds is the dao reference given at construction.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity
import kotlinx.coroutines.flow.Flow

class SubBrandsDataSource(private val dao: SubBrandsDao) : SubBrandsDao {
    override fun getAll(): Flow<List<SubBrandsEntity>> = dao.getAll()
    override fun insert(entity: SubBrandsEntity) = dao.insert(entity)
    override fun insertList(list: List<SubBrandsEntity>) = dao.insertList(list)
    /**
     * Clears through the dao alone, so the getAll Flow reflects whatever the dao emits afterwards.
     */
    override fun clearSubBrandsTable() = dao.clearSubBrandsTable()

}
