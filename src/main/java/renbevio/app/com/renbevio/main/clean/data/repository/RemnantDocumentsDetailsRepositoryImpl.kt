/*
 * Adapts the local data source to the domain repository interface: each read returns the source's
 * Flow with every emission converted by toItem, and insert converts the domain value with
 * toItemEntity before passing it to the source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RemnantDocumentsDetailsRepositoryImpl(private val dataSource: RemnantDocumentsDetailsDataSource) :
    RemnantDocumentsDetailsRepository {
    override fun getAllRemnantDocumentsDetails(): Flow<List<RemnantDocumentsDetailsDomain>> {

        // Flow.map converts lazily, so toItem runs once per emitted list each time the source
        // emits again.
        return dataSource.getAll().map { it.toItem() }
    }

    override fun getByDocId(docId: String): Flow<RemnantDocumentsDetailsDomain?> {
        return dataSource.getByDocId(docId).map{it.toItem()}
    }

    override fun getByProductId(productId: String): Flow<RemnantDocumentsDetailsDomain?> {
        return dataSource.getByProductId(productId).map{ it.toItem()}
    }

    override fun insert(domain: RemnantDocumentsDetailsDomain): Long {
        // Passes back the source's Long result unchanged.
        return dataSource.insert(domain.toItemEntity())
    }
}
