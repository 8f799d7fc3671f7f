/*
 * Creates a PriceHeaderTwinRemoteSource from the scope's SyncReceiveDataApi, in the Function2
 * shape Koin uses for definitions.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeaderTwinRemoteSourceDefinition : Function2<Scope, DefinitionParameters, PriceHeaderTwinRemoteSource> { 
    /**
     * params is unused, and every invocation yields a fresh source object rather than a cached
     * one.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PriceHeaderTwinRemoteSource = PriceHeaderTwinRemoteSource(scope.get<SyncReceiveDataApi>())
}
