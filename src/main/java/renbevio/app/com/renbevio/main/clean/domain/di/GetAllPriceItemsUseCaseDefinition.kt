/*
 * Builds a GetAllPriceItemsUseCase by taking its only dependency, a PriceItemsRepository, out of
 * the Koin scope each time this definition runs.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.GetAllPriceItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllPriceItemsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllPriceItemsUseCase> {
    /**
     * The parameters argument is ignored, so any values passed at injection are dropped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllPriceItemsUseCase {
        return GetAllPriceItemsUseCase(
            scope.get<PriceItemsRepository>(),
        )
    }
}
