/*
 * Creates a BrandsDataSource backed by the BrandsDao that the Koin scope supplies, so it is usable
 * wherever Koin expects a definition function.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.BrandsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandsDataSourceFactory : (Scope, DefinitionParameters) -> BrandsDataSource {
    /**
     * defParams goes unused, and resolution fails if the scope has no BrandsDao.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): BrandsDataSource =
        BrandsDataSource(
            scope.get<BrandsDao>(),
        )
}
