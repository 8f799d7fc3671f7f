/*
 * Supplies Koin with a last-answers remote source built on the receive-side sync API resolved from
 * the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastAnswersRemoteSourceFactory : Function2<Scope, DefinitionParameters, LastAnswersRemoteSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LastAnswersRemoteSource {
        // The remains and subcategory-lines sources resolve this same SyncReceiveDataApi
        // definition, so all three depend on one registration of that API.
        return LastAnswersRemoteSource(
            scope.get(
                SyncReceiveDataApi::class,
                null,
                null,
            ),
        )
    }
}
