/*
 * Builds a PointsOfSaleDataSource on top of the PointsOfSaleDao resolved from the Koin scope, in
 * the function shape of a Koin definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PointsOfSaleDataSourceFactory :
    (Scope, DefinitionParameters) -> PointsOfSaleDataSource {
    /**
     * Definition parameters are dropped, and each call constructs a new data source.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): PointsOfSaleDataSource =
        PointsOfSaleDataSource(
            scope.get<PointsOfSaleDao>(),
        )
}
