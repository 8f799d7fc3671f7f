/*
 * Builds a ContractPricesDataSource around the ContractPricesDao resolved from the Koin scope, as
 * a function Koin can use as a definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractPricesDataSourceFactory :
    (Scope, DefinitionParameters) -> ContractPricesDataSource {
    /**
     * defParams is never consulted, and each call yields a fresh data source object.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): ContractPricesDataSource =
        ContractPricesDataSource(
            scope.get<ContractPricesDao>(),
        )
}
