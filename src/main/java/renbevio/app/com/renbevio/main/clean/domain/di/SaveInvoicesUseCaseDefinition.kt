/*
 * Creates a SaveInvoicesUseCase from the InvoicesRemoteRepository and InvoicesRepository held in
 * the Koin scope, passing the remote one first and the local one second.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.InvoicesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SaveInvoicesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveInvoicesUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveInvoicesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveInvoicesUseCase {
        // Both repositories are looked up on every invocation, and the parameters play no part.
        return SaveInvoicesUseCase(
            scope.get<InvoicesRemoteRepository>(),
            scope.get<InvoicesRepository>(),
        )
    }
}
