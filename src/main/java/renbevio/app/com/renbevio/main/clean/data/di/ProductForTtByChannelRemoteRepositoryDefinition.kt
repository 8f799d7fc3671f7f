/*
 * Builds the ProductForTtByChannel repository for Koin: the matching remote source comes from the
 * scope and is wrapped in the implementation, which is returned as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductForTtByChannelRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.ProductForTtByChannelRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductForTtByChannelRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ProductForTtByChannelRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductForTtByChannelRemoteRepository {
        // Koin resolves this by type and throws if no definition for the source is in reach, so
        // the source definition must be registered alongside this one.
        val source = scope.get<ProductForTtByChannelRemoteSource>()
        return ProductForTtByChannelRemoteRepositoryImpl(source)
    }
}
