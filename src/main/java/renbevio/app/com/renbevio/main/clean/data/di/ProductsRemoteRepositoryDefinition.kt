/*
 * Returns a ProductsRemoteRepositoryImpl, typed as ProductsRemoteRepository, built on the
 * ProductsRemoteSource that a Koin scope provides.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.ProductsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductsRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, ProductsRemoteRepository> {
    /**
     * The params argument does not affect the result. scope.get fails when ProductsRemoteSource is
     * not bound.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ProductsRemoteRepository = ProductsRemoteRepositoryImpl(scope.get<ProductsRemoteSource>())
}
