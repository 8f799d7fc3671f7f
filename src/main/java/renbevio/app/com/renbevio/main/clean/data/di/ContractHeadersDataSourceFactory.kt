/*
 * Creates a ContractHeadersDataSource over the ContractHeadersDao fetched from the Koin scope,
 * using the (Scope, DefinitionParameters) function shape that Koin definitions use.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractHeadersDataSourceFactory :
    (Scope, DefinitionParameters) -> ContractHeadersDataSource {
    /**
     * No definition parameters are read, and a missing ContractHeadersDao makes the get call fail.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): ContractHeadersDataSource =
        ContractHeadersDataSource(
            scope.get<ContractHeadersDao>(),
        )
}
