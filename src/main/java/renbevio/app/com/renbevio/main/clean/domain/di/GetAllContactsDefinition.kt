/*
 * Koin definition function that creates a GetAllContactsUseCase around the ContactsRepository
 * resolved from the scope it is invoked with.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.GetAllContactsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllContactsDefinition :
    ((Scope, DefinitionParameters) -> GetAllContactsUseCase) {
    /**
     * Each invoke constructs a new use case, and whether the repository instance is shared depends
     * on how ContactsRepository is registered.
     */
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): GetAllContactsUseCase =
        GetAllContactsUseCase(
            repo = _scope.get(
                clazz = ContactsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
}
