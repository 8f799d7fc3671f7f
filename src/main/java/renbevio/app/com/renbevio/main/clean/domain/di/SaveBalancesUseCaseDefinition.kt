package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passes the remote repository first and the local one second, following the constructor's order.
 * The definition parameters are not used.
 */
internal object SaveBalancesUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveBalancesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveBalancesUseCase {
        return SaveBalancesUseCase(
            scope.get<BalancesRemoteRepository>(),
            scope.get<BalancesRepository>(),
        )
    }
}
