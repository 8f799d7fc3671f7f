/*
 * Builds a SyncBalancesUseCase whose only dependency is a SaveBalancesUseCase resolved from the
 * Koin scope. The balance repositories are therefore wired where the save use case is built, not
 * here.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SyncBalancesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncBalancesUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncBalancesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncBalancesUseCase {
        return SyncBalancesUseCase(
            scope.get<SaveBalancesUseCase>(),
        )
    }
}
