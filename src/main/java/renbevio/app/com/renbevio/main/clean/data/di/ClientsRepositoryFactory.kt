/*
 * Returns a ClientsRepositoryImpl behind the ClientsRepository interface, built on the
 * ClientsDataSource taken from the Koin scope. Consumers therefore depend only on the interface
 * and never on the data-layer class.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.ClientsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.ClientsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientsRepositoryFactory : (Scope, DefinitionParameters) -> ClientsRepository {
    /**
     * defParams is unused, and resolving ClientsDataSource in turn pulls in its DAO.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): ClientsRepository =
        ClientsRepositoryImpl(
            scope.get<ClientsDataSource>(),
        )
}
