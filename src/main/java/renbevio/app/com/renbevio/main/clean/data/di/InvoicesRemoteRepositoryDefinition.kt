/*
 * Builds the invoices repository for Koin: it resolves the invoices remote source from the scope
 * and wraps it in the implementation, typed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.InvoicesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.InvoicesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoicesRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, InvoicesRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvoicesRemoteRepository {
        // Throws a Koin resolution error when no invoices source is registered where this scope
        // can see it.
        val source = scope.get<InvoicesRemoteSource>()
        return InvoicesRemoteRepositoryImpl(source)
    }
}
