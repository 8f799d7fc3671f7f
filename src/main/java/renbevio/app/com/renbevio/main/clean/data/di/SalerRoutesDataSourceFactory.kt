/*
 * Builds a SalerRoutesDataSource around the SalerRoutesDao resolved from the given Koin scope,
 * shaped as a Koin definition function.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalerRoutesDataSourceFactory :
    (Scope, DefinitionParameters) -> SalerRoutesDataSource {
    /**
     * defParams is unused, and each invocation constructs a fresh data source instance.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): SalerRoutesDataSource =
        SalerRoutesDataSource(
            scope.get<SalerRoutesDao>(),
        )
}
