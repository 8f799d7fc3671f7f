/*
 * Implements DiscountProgramClientsDao by forwarding each call to the wrapped dao, and because
 * clearing and list inserts suspend while reads return Flow streams, callers must clear and bulk
 * insert from a coroutine and collect the reads.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients
import kotlinx.coroutines.flow.Flow

class DiscountProgramClientsDataSource(
    private val dao: DiscountProgramClientsDao
) : DiscountProgramClientsDao {
    override suspend fun clearTable() = dao.clearTable()
    override fun getAll(): Flow<List<DiscountProgramClients>> = dao.getAll()
    override fun getByDiscountProgramId(id: String): Flow<DiscountProgramClients> =
        dao.getByDiscountProgramId(id)

    /**
     * A single insert does not suspend and returns the Long value that the DAO gives back.
     */
    override fun insert(entity: DiscountProgramClients): Long = dao.insert(entity)
    override suspend fun insertList(list: List<DiscountProgramClients>) = dao.insertList(list)

}
