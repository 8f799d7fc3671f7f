/*
 * Implements RemnantDocumentsDao as a plain pass-through: lookups return the dao's Flows as they
 * are, and insert returns the dao's Long unchanged. It offers no delete or bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import kotlinx.coroutines.flow.Flow

class RemnantDocumentsDataSource(private val dao: RemnantDocumentsDao): RemnantDocumentsDao {

    override fun getAll(): Flow<List<RemnantDocumentsEntity>> = dao.getAll()

    override fun getById(id: String): Flow<RemnantDocumentsEntity> {
        return dao.getById(id)
    }

    override fun insert(entity: RemnantDocumentsEntity): Long {
        return dao.insert(entity)
    }

}
