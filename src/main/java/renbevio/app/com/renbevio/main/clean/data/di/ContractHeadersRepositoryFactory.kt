/*
 * Supplies ContractHeadersRepository as a ContractHeadersRepositoryImpl built on the scope's
 * ContractHeadersDataSource. That data source is itself built from ContractHeadersDao, so the
 * whole DAO-to-repository chain must be resolvable.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.ContractHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.ContractHeadersRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractHeadersRepositoryFactory :
    (Scope, DefinitionParameters) -> ContractHeadersRepository {
    /**
     * defParams is ignored, and each invocation wraps whatever data source instance the scope
     * hands back.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): ContractHeadersRepository =
        ContractHeadersRepositoryImpl(
            scope.get<ContractHeadersDataSource>(),
        )
}
