/*
 * Declares contact storage where insert returns a Long and reads come back as Flows; getById's
 * Flow can emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain

import kotlinx.coroutines.flow.Flow

interface ContactsRepository {
    fun insert(domain: ContactsDomain): Long
    fun getAllContacts(): Flow<List<ContactsDomain>>
    fun getById(id: String): Flow<ContactsDomain?>
}
