/*
 * Creates an InvoicesDataSource holding the InvoicesDao obtained from the Koin scope; any
 * definition parameters are ignored.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.InvoicesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoicesDataSourceFactory : (Scope, DefinitionParameters) -> InvoicesDataSource {
    /**
     * Resolution fails here if no InvoicesDao is available in the scope.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): InvoicesDataSource =
        InvoicesDataSource(scope.get<InvoicesDao>())
}
