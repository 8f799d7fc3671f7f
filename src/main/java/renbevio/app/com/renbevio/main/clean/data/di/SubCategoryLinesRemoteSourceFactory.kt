/*
 * Builds the subcategory-lines remote source for Koin on top of the receive-side sync API.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.SubCategoryLinesRemoteSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubCategoryLinesRemoteSourceFactory : Function2<Scope, DefinitionParameters, SubCategoryLinesRemoteSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SubCategoryLinesRemoteSource {
        // Only the API is injected; because the definition parameters go unused, every source
        // created here gets the same default unqualified API lookup.
        return SubCategoryLinesRemoteSource(
            scope.get(
                SyncReceiveDataApi::class,
                null,
                null,
            ),
        )
    }
}
