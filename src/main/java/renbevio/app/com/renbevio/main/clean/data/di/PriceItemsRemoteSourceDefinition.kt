/*
 * Makes a PriceItemsRemoteSource whose only input is the SyncReceiveDataApi resolved from a Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceItemsRemoteSourceDefinition : Function2<Scope, DefinitionParameters, PriceItemsRemoteSource> { 
    /**
     * The parameters are unused, and each call returns a newly constructed source.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PriceItemsRemoteSource = PriceItemsRemoteSource(scope.get<SyncReceiveDataApi>())
}
