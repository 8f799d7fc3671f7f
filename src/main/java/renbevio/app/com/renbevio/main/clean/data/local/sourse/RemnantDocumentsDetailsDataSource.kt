/*
 * Implements RemnantDocumentsDetailsDao by forwarding each call to the wrapped dao. Detail rows
 * can be read all at once, by document id or by product id, and each lookup returns the dao's Flow
 * uncollected. insert passes back the dao's Long result.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import kotlinx.coroutines.flow.Flow

class RemnantDocumentsDetailsDataSource(private val dao: RemnantDocumentsDetailsDao): RemnantDocumentsDetailsDao {

    override fun getAll(): Flow<List<RemnantDocumentsDetailsEntity>> = dao.getAll()

    override fun getByDocId(docId: String): Flow<RemnantDocumentsDetailsEntity> {
        return dao.getByDocId(docId)
    }

    override fun getByProductId(productIdId: String): Flow<RemnantDocumentsDetailsEntity> {
        return dao.getByProductId(productIdId)
    }

    override fun insert(entity: RemnantDocumentsDetailsEntity): Long {
        return dao.insert(entity)
    }

}
