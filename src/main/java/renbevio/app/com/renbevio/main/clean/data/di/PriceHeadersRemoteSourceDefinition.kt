/*
 * Produces a PriceHeadersRemoteSource backed by the SyncReceiveDataApi resolved from the given
 * Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeadersRemoteSourceDefinition : Function2<Scope, DefinitionParameters, PriceHeadersRemoteSource> { 
    /**
     * This ignores params and builds a new source per call; any single-instance sharing comes from
     * how it is registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PriceHeadersRemoteSource = PriceHeadersRemoteSource(scope.get<SyncReceiveDataApi>())
}
