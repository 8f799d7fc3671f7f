/*
 * Builds a SaveStepsUseCase for Koin from the remote and local step repositories found in the
 * given scope, acting as a stateless definition lambda.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveStepsUseCaseFactory : (Scope, DefinitionParameters) -> SaveStepsUseCase {
    /**
     * Arguments are passed in constructor order, remote before local. Lookups are by class only,
     * and param goes unused.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SaveStepsUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = StepsRemoteRepository::class
            ),
            scope.get(qualifier = null, parameters = null, clazz = StepsRepository::class)
        )
}
