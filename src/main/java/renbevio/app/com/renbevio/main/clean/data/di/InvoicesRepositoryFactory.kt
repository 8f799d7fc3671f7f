/*
 * Builds the InvoicesRepository as an InvoicesRepositoryImpl over the scope-resolved
 * InvoicesDataSource. It chains DAO, data source and repository through Koin lookups.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.InvoicesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoicesRepositoryFactory : (Scope, DefinitionParameters) -> InvoicesRepository {
    /**
     * defParams is unused, so the repository depends only on scope state.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): InvoicesRepository =
        InvoicesRepositoryImpl(scope.get<InvoicesDataSource>())
}
