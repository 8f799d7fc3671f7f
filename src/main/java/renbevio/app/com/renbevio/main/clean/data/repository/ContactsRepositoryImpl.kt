/*
 * Implements ContactsRepository on ContactsDataSource, mapping stored entities to ContactsDomain
 * with toItem and back with toItemEntity.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContactsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactsRepositoryImpl(
    private val dataSource: ContactsDataSource
) : ContactsRepository {

    /**
     * Each list the source emits is mapped by toItem as the Flow is collected.
     */
    override fun getAllContacts(): Flow<List<ContactsDomain>> =
        dataSource.getAll().map { it.toItem() }

    /**
     * Applies the same mapping to a single contact looked up by id.
     */
    override fun getById(id: String): Flow<ContactsDomain> =
        dataSource.getById(id).map { it.toItem() }

    /**
     * Converts with toItemEntity before handing off, returning the source's insert result.
     */
    override fun insert(domain: ContactsDomain) =
        dataSource.insert(domain.toItemEntity())
}
