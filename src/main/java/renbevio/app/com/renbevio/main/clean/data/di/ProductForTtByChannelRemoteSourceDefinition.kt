/*
 * Builds the ProductForTtByChannel remote source for Koin, backed by the sync receive API resolved
 * from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductForTtByChannelRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductForTtByChannelRemoteSourceDefinition :
    Function2<Scope, DefinitionParameters, ProductForTtByChannelRemoteSource> {

    /**
     * A new source is built on each call; any reuse comes from how Koin registers this definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductForTtByChannelRemoteSource {
        return ProductForTtByChannelRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
