/*
 * Creates the remains remote source for Koin, handing it the receive-side sync API from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemainsRemoteSourceFactory : Function2<Scope, DefinitionParameters, RemainsRemoteSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RemainsRemoteSource {
        // Passing null as the qualifier selects the unnamed SyncReceiveDataApi definition; a
        // missing registration makes this lookup throw instead of building the source.
        return RemainsRemoteSource(
            scope.get(
                SyncReceiveDataApi::class,
                null,
                null,
            ),
        )
    }
}
