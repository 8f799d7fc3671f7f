/*
 * Builds SyncAllTwinsUseCase from TwinsRemoteUseCase, which is resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.SyncAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.TwinsRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllTwinsUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAllTwinsUseCase> {
    /**
     * Resolving TwinsRemoteUseCase runs its definition, so TwinsRemoteRepository and
     * TwinsRepository must both be bound for this succeed.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncAllTwinsUseCase = SyncAllTwinsUseCase(scope.get<TwinsRemoteUseCase>(null))
}
