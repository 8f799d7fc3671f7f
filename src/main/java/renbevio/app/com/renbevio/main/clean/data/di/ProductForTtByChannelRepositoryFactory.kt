/*
 * Returns ProductForTtByChannelRepository as a ProductForTtByChannelRepositoryImpl wrapping the
 * data source resolved from the Koin scope. That data source must be resolvable, which in turn
 * requires its DAO, so the three lookups chain.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.ProductForTtByChannelRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductForTtByChannelRepositoryFactory :
    (Scope, DefinitionParameters) -> ProductForTtByChannelRepository {
    /**
     * Like the other factories here, it ignores defParams and exposes only the repository
     * interface to callers.
     */
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters,
    ): ProductForTtByChannelRepository =
        ProductForTtByChannelRepositoryImpl(
            scope.get<ProductForTtByChannelDataSource>(),
        )
}
