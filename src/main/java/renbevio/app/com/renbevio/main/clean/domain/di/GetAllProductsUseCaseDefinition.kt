/*
 * Builds a GetAllProductsUseCase whose single dependency, a ProductsRepository, is looked up in
 * the given Koin scope on every invocation.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.GetAllProductsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllProductsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllProductsUseCase> {
    /**
     * Values supplied through the parameters argument are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllProductsUseCase {
        return GetAllProductsUseCase(
            scope.get<ProductsRepository>(),
        )
    }
}
