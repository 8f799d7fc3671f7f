/*
 * Builds a ProductsForTraditionalInsertUseCase from five repositories resolved from the Koin
 * scope: one remote products repository, plus local products, manufacturers, brands and sub-brands
 * repositories.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.ProductsForTraditionalInsertUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductsForTraditionalInsertUseCaseDefinition : Function2<Scope, DefinitionParameters, ProductsForTraditionalInsertUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductsForTraditionalInsertUseCase {
        // The five get calls run in argument order, with one scope lookup each. The first missing
        // definition makes Koin throw before the later ones are resolved. The order must keep
        // matching the constructor's parameter list.
        return ProductsForTraditionalInsertUseCase(
            scope.get<ProductsRemoteRepository>(),
            scope.get<ProductsRepository>(),
            scope.get<ManufacturersRepository>(),
            scope.get<BrandsRepository>(),
            scope.get<SubBrandsRepository>(),
        )
    }
}
