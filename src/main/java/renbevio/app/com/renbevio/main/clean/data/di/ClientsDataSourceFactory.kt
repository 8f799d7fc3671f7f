/*
 * Builds a ClientsDataSource from the ClientsDao resolved out of the Koin scope, in the function
 * shape Koin accepts as a definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ClientsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientsDataSourceFactory : (Scope, DefinitionParameters) -> ClientsDataSource {
    /**
     * Ignores defParams, so every instance gets the same scope-resolved DAO.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): ClientsDataSource =
        ClientsDataSource(
            scope.get<ClientsDao>(),
        )
}
