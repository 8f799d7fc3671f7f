/*
 * Produces a BrandsRepository by wrapping the scope's BrandsDataSource in BrandsRepositoryImpl. It
 * chains onto the data source that BrandsDataSourceFactory can build, so the DAO, data source and
 * repository resolve in that order.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.BrandsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.BrandsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandsRepositoryFactory : (Scope, DefinitionParameters) -> BrandsRepository {
    /**
     * The defParams argument plays no part in construction.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): BrandsRepository =
        BrandsRepositoryImpl(
            scope.get<BrandsDataSource>(),
        )
}
