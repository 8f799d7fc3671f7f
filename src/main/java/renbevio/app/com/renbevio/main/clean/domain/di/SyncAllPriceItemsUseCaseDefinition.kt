/*
 * Builds SyncAllPriceItemsUseCase from PriceItemsRemoteUseCase and the local
 * PriceHeaderTwinDataSource, the same data source type that the price-header sync receives.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.PriceItemsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.SyncAllPriceItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllPriceItemsUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAllPriceItemsUseCase> {
    /**
     * Resolving PriceItemsRemoteUseCase runs its own definition first, which needs both price-item
     * repositories to be available in the scope.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncAllPriceItemsUseCase = SyncAllPriceItemsUseCase(scope.get<PriceItemsRemoteUseCase>(null), scope.get<PriceHeaderTwinDataSource>(null))
}
