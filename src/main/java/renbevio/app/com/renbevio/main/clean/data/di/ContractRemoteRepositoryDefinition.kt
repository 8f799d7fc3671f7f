/*
 * Builds the contract repository for Koin: the contracts remote source is resolved from the scope
 * and passed into the implementation, which is returned as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.ContractRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, ContractRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContractRemoteRepository {
        // Koin looks the source up by type, so it is ContractsRemoteSource, the class with the
        // plural name, that must have a definition.
        val source = scope.get<ContractsRemoteSource>()
        return ContractRemoteRepositoryImpl(source)
    }
}
