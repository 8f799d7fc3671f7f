/*
 * Builds a SalerRoutesRemoteSource from the SyncReceiveDataApi that a Koin scope resolves, in the
 * two-argument Koin definition form.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalerRoutesRemoteSourceDefinition : Function2<Scope, DefinitionParameters, SalerRoutesRemoteSource>  {
    /**
     * Every call makes a new source and never reads params. scope.get fails if SyncReceiveDataApi
     * is unbound.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SalerRoutesRemoteSource = SalerRoutesRemoteSource(scope.get<SyncReceiveDataApi>())
}
