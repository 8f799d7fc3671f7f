/*
 * Builds a SyncStepsUseCase for Koin from the SaveStepsUseCase resolved in the given scope; that
 * save definition must exist as well.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SyncStepsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncStepsUseCaseFactory : (Scope, DefinitionParameters) -> SyncStepsUseCase {
    /**
     * The lookup is by class only, using Koin defaults, and param goes unread.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncStepsUseCase(
            scope.get( clazz = SaveStepsUseCase::class)
        )
}
