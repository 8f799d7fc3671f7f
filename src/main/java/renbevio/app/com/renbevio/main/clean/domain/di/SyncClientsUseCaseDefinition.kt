/*
 * Creates a SyncClientsUseCase that wraps a SaveClientsUseCase taken from the Koin scope.
 * Resolving that use case pulls in the clients repositories it needs, so they are not fetched
 * directly here.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SyncClientsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncClientsUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncClientsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncClientsUseCase {
        return SyncClientsUseCase(
            scope.get<SaveClientsUseCase>(),
        )
    }
}
