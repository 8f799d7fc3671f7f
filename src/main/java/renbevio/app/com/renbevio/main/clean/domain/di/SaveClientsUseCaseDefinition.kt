package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Uses the same remote-then-local order as the balances definition. Koin throws when this is
 * resolved if either repository has no definition.
 */
internal object SaveClientsUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveClientsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SaveClientsUseCase {
        return SaveClientsUseCase(
            p1.get<ClientsRemoteRepository>(),
            p1.get<ClientsRepository>(),
        )
    }
}
