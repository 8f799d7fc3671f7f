/*
 * Builds the clients repository for Koin: the clients remote source is resolved from the scope and
 * wrapped in the implementation, exposed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ClientsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.ClientsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientsRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ClientsRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientsRemoteRepository {
        // The lookup goes through Koin, so the source needs its own definition within reach of
        // this scope, or this call throws.
        val source = scope.get<ClientsRemoteSource>()
        return ClientsRemoteRepositoryImpl(source)
    }
}
