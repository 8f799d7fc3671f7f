/*
 * Wraps the ContractPricesDataSource from the Koin scope in ContractPricesRepositoryImpl and
 * returns it as ContractPricesRepository. It depends on the data source definition, which itself
 * needs ContractPricesDao.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractPricesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.ContractPricesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractPricesRepositoryFactory :
    (Scope, DefinitionParameters) -> ContractPricesRepository {
    /**
     * The return type hides the Impl class, and defParams contributes nothing.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): ContractPricesRepository =
        ContractPricesRepositoryImpl(
            scope.get<ContractPricesDataSource>(),
        )
}
