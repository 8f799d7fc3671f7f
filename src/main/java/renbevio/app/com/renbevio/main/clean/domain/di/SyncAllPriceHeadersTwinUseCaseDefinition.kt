/*
 * Builds SyncAllPriceHeadersTwinUseCase from PriceHeaderTwinRemoteUseCase and TwinsRepository,
 * both resolved from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.PriceHeaderTwinRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.SyncAllPriceHeadersTwinUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllPriceHeadersTwinUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAllPriceHeadersTwinUseCase> {
    /**
     * Resolving the first argument runs PriceHeaderTwinRemoteUseCaseDefinition in turn, so its two
     * repositories must also be bound before this succeeds.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncAllPriceHeadersTwinUseCase = SyncAllPriceHeadersTwinUseCase(scope.get<PriceHeaderTwinRemoteUseCase>(null), scope.get<TwinsRepository>(null))
}
