/*
 * Builds SyncAllPriceHeadersUseCase from PriceHeadersRemoteUseCase and PriceHeaderTwinDataSource.
 * The second one is a local data source from the data layer, not a domain repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.PriceHeadersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.SyncAllPriceHeadersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllPriceHeadersUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAllPriceHeadersUseCase> {
    /**
     * Both values come from unqualified bindings, and a missing PriceHeaderTwinDataSource binding
     * makes Koin fail at construction time.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncAllPriceHeadersUseCase = SyncAllPriceHeadersUseCase(scope.get<PriceHeadersRemoteUseCase>(null), scope.get<PriceHeaderTwinDataSource>(null))
}
