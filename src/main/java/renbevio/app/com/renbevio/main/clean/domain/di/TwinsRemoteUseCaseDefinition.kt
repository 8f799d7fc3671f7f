/*
 * Builds TwinsRemoteUseCase from the remote and local twins repositories found in the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.TwinsRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TwinsRemoteUseCaseDefinition : Function2<Scope, DefinitionParameters, TwinsRemoteUseCase> {
    /**
     * The order is positional, with TwinsRemoteRepository first and TwinsRepository second.
     * TwinsRepository is also handed separately to SyncAllPriceHeadersTwinUseCase.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): TwinsRemoteUseCase = TwinsRemoteUseCase(
        scope.get<TwinsRemoteRepository>(null),
        scope.get<TwinsRepository>(null)
    )
}
