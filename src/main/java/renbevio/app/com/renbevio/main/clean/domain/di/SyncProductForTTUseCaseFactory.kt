/*
 * Builds a SyncProductForTTUseCase for Koin, giving it the SaveProductForTTUseCase resolved from
 * the given scope. The save definition must also be registered.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SaveProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SyncProductForTTUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncProductForTTUseCaseFactory : (Scope, DefinitionParameters) -> SyncProductForTTUseCase {
    /**
     * This lookup relies on Koin's default qualifier and parameters, and param is never read.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncProductForTTUseCase(
            scope.get( clazz = SaveProductForTTUseCase::class)
        )
}
