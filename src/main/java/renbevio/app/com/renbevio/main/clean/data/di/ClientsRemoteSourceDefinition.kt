/*
 * Builds the clients remote source for Koin, backed by the sync receive API taken from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.ClientsRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientsRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ClientsRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientsRemoteSource {
        // The API is resolved each time invoke runs; whether this yields a shared instance depends
        // on how the API was registered.
        return ClientsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
