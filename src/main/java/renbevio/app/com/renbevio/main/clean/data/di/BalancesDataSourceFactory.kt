/*
 * Builds a BalancesDataSource around the BalancesDao resolved from the given Koin scope. It takes
 * the (Scope, DefinitionParameters) shape of a Koin definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.BalancesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BalancesDataSourceFactory :
    (Scope, DefinitionParameters) -> BalancesDataSource {
    /**
     * defParams is ignored, and each call constructs a new data source.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): BalancesDataSource =
        BalancesDataSource(
            scope.get<BalancesDao>(),
        )
}
