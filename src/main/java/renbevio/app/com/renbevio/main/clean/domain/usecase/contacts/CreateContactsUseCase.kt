/*
 * Inserts a contact through the repository and hands back the Long that the repository returns for
 * the insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contacts

import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository

class CreateContactsUseCase(private val repo: ContactsRepository) {
    fun execute(contactsDomain: ContactsDomain) : Long = repo.insert(contactsDomain)
}
