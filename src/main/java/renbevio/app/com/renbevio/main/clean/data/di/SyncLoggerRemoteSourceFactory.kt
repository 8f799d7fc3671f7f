/*
 * Creates the sync logger remote source for Koin, giving it the send-side API from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncLoggerRemoteSourceFactory : Function2<Scope, DefinitionParameters, SyncLoggerRemoteSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SyncLoggerRemoteSource {
        // This source is built on SendDataApi, while the last-answers, remains and
        // subcategory-lines sources take SyncReceiveDataApi instead.
        return SyncLoggerRemoteSource(
            scope.get(
                SendDataApi::class,
                null,
                null,
            ),
        )
    }
}
