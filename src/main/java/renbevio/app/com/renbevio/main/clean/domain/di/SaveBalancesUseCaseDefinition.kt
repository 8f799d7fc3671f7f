package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passes the remote repository first and the local one second, following the constructor's order.
 * Definition parameters in p2 are not used.
 */
internal object SaveBalancesUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveBalancesUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SaveBalancesUseCase {
        return SaveBalancesUseCase(
            p1.get<BalancesRemoteRepository>(),
            p1.get<BalancesRepository>(),
        )
    }
}
