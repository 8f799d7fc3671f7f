/*
 * Builds a SyncSalerRoutesUseCase from a SalerRoutesRemoteUseCase resolved through the Koin scope.
 * Its dependency is another use case, not a repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SalerRoutesRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SyncSalerRoutesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncSalerRoutesUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncSalerRoutesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncSalerRoutesUseCase {
        // The parameters argument is ignored on every call.
        return SyncSalerRoutesUseCase(
            scope.get<SalerRoutesRemoteUseCase>(),
        )
    }
}
