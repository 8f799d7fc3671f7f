/*
 * Builds SalerRoutesRemoteUseCase for Koin by fetching the remote and local saler-route
 * repositories from the scope that asks for it.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SalerRoutesRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalerRoutesRemoteUseCaseDefinition : Function2<Scope, DefinitionParameters, SalerRoutesRemoteUseCase> {
    /**
     * The order of the lookups follows the constructor: the remote repository first, then
     * SalerRoutesRepository, both unqualified.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SalerRoutesRemoteUseCase = SalerRoutesRemoteUseCase(scope.get<SalerRoutesRemoteRepository>(null), scope.get<SalerRoutesRepository>(null))
}
