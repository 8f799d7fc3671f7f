/*
 * Creates a SyncTraditionalProductsUseCase from a ProductsForTraditionalInsertUseCase resolved in
 * the Koin scope. Resolving it therefore also needs that use case's five repositories to be
 * resolvable.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.products.ProductsForTraditionalInsertUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncTraditionalProductsUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncTraditionalProductsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncTraditionalProductsUseCase {
        // Parameters passed at injection time are dropped.
        return SyncTraditionalProductsUseCase(
            scope.get<ProductsForTraditionalInsertUseCase>(),
        )
    }
}
