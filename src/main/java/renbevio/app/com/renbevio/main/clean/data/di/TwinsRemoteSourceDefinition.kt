/*
 * Creates a TwinsRemoteSource over the SyncReceiveDataApi taken from a Koin scope, shaped like a
 * Koin definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TwinsRemoteSourceDefinition : Function2<Scope, DefinitionParameters, TwinsRemoteSource> { 
    /**
     * params is ignored, and no instance is kept between calls; each invoke constructs a fresh
     * source.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TwinsRemoteSource = TwinsRemoteSource(scope.get<SyncReceiveDataApi>())
}
