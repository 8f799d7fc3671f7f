/*
 * Implements PriceForTwinsDao by delegating each call to the wrapped dao. Lists in both directions
 * may hold null entries. Deletion works by one twin id, by a list of twin ids, or by clearing the
 * whole table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import kotlinx.coroutines.flow.Flow

class PriceHeaderTwinDataSource(private val dao: PriceForTwinsDao): PriceForTwinsDao {
    override fun getAll(): Flow<List<PriceForTwinsEntity?>> {
        return dao.getAll()
    }

    override fun getById(priceHeaderID: String): Flow<PriceForTwinsEntity?> {
        return dao.getById(priceHeaderID)
    }

    override fun insert(entity: PriceForTwinsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<PriceForTwinsEntity?>) {
        dao.insertList(list)
    }

    /**
     * Returns the dao's MutableList as is, so the caller receives whatever list object the dao
     * built.
     */
    override fun getPricesIds(): MutableList<String> {
        return dao.getPricesIds()
    }

    override fun deleteByTwinID(twinID: String) {
        dao.deleteByTwinID(twinID)
    }

    /**
     * Removes many twin ids in one call instead of looping over deleteByTwinID, and an empty list
     * is passed through as given.
     */
    override fun deleteByTwinsList(ids: List<String>) {
        dao.deleteByTwinsList(ids)
    }

    override fun clearPriceForTwinsTable() {
        dao.clearPriceForTwinsTable()
    }

}
