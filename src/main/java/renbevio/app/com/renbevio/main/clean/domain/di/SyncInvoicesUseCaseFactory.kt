/*
 * Builds a SyncInvoicesUseCase for Koin around a SaveInvoicesUseCase resolved from the same scope.
 * The save use case therefore has to be registered too, or resolution fails.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SaveInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SyncInvoicesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncInvoicesUseCaseFactory : (Scope, DefinitionParameters) -> SyncInvoicesUseCase {
    /**
     * Definition parameters are ignored, and the save use case is looked up by class only.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncInvoicesUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = SaveInvoicesUseCase::class
            )
        )
}
