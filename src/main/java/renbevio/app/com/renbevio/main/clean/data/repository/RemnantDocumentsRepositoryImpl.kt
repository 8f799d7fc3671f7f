/*
 * Adapts the local remnant-document data source to the domain repository, turning stored items
 * into domain objects on read and domain objects into stored items on write.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RemnantDocumentsRepositoryImpl(private val dataSource: RemnantDocumentsDataSource) : RemnantDocumentsRepository {

    override fun getAllRemnantDocuments(): Flow<List<RemnantDocumentsDomain>> {
        return dataSource.getAll().map { it.toItem() }
    }

    /**
     * The source's flow is mapped as it emits, so each later emission for this id is converted
     * too.
     */
    override fun getById(id: String): Flow<RemnantDocumentsDomain> {
        return dataSource.getById(id).map { it.toItem() }
    }

    /**
     * This is not a suspend function, so the write runs on the caller's thread, and the Long comes
     * back from the data source unchanged.
     */
    override fun insert(domain: RemnantDocumentsDomain): Long {
        return dataSource.insert(domain.toItemEntity())
    }
}
