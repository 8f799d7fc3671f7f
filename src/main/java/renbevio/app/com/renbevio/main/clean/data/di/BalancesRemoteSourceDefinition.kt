/*
 * Builds the balances remote source for Koin and gives it the sync receive API taken from the
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.BalancesRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scope comes first and the parameters second, which matches the shape of a Koin definition,
 * so this object can stand in for a definition lambda.
 */
internal object BalancesRemoteSourceDefinition : Function2<Scope, DefinitionParameters, BalancesRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BalancesRemoteSource {
        return BalancesRemoteSource(scope.get<SyncReceiveDataApi>())
    }
}
