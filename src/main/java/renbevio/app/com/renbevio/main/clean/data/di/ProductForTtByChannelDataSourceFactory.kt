/*
 * Creates a ProductForTtByChannelDataSource from the ProductForTtByChannelDao that the Koin scope
 * resolves. The object is stateless and callable as a (Scope, DefinitionParameters) definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductForTtByChannelDataSourceFactory :
    (Scope, DefinitionParameters) -> ProductForTtByChannelDataSource {
    /**
     * defParams is accepted only to match the function type and is never read, and a missing DAO
     * definition makes scope.get fail.
     */
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters,
    ): ProductForTtByChannelDataSource =
        ProductForTtByChannelDataSource(
            scope.get<ProductForTtByChannelDao>(),
        )
}
