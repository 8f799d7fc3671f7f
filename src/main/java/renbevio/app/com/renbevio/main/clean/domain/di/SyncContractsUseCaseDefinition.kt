/*
 * Produces a SyncContractsUseCase around a SaveContractsUseCase obtained from the Koin scope. The
 * contract source and repository wiring stays with the save use case's own resolution.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SaveContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SyncContractsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncContractsUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncContractsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncContractsUseCase {
        // The parameters argument is not used.
        return SyncContractsUseCase(
            scope.get<SaveContractsUseCase>(),
        )
    }
}
