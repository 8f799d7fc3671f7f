/*
 * Builds the contracts remote source for Koin on top of the sync receive API resolved from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the scope and the definition parameters in the order Koin passes them to a definition.
 */
internal object ContractsRemoteSourceDefinition : Function2<Scope, DefinitionParameters, ContractsRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContractsRemoteSource {
        return ContractsRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
