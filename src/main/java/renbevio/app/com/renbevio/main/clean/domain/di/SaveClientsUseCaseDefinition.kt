/*
 * Constructs a SaveClientsUseCase from the remote and local clients repositories found in the Koin
 * scope. It keeps the remote-then-local argument order also used for balances and invoices.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveClientsUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveClientsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveClientsUseCase {
        // Any definition parameters passed in are ignored.
        return SaveClientsUseCase(
            scope.get<ClientsRemoteRepository>(),
            scope.get<ClientsRepository>(),
        )
    }
}
