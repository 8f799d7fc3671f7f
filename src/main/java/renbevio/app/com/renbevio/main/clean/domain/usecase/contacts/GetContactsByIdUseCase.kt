/*
 * Fetches one contact by its string id as the repository's Flow of a nullable contact, passed
 * through unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contacts

import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import kotlinx.coroutines.flow.Flow

class GetContactsByIdUseCase(private val repo: ContactsRepository) {
    fun execute(id: String) : Flow<ContactsDomain?> = repo.getById(id)
}
