/*
 * Builds the balances repository for Koin: it resolves the remote source from the scope and wraps
 * it in the implementation, typed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.BalancesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.BalancesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BalancesRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, BalancesRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BalancesRemoteRepository {
        // Fails with a Koin error if no source definition can be reached from this scope.
        val source = scope.get<BalancesRemoteSource>()
        return BalancesRemoteRepositoryImpl(source)
    }
}
