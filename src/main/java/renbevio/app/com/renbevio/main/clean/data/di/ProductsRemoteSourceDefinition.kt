/*
 * Builds a ProductsRemoteSource from the scope's SyncReceiveDataApi, in the Koin definition
 * function form.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.ProductsRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductsRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ProductsRemoteSource> { 
    /**
     * Nothing is cached here: every invoke creates a new source, and params is ignored.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ProductsRemoteSource = ProductsRemoteSource(scope.get<SyncReceiveDataApi>())
}
