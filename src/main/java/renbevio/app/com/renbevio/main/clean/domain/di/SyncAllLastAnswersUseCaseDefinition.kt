/*
 * Builds SyncAllLastAnswersUseCase on top of another use case, LastAnswersRemoteUseCase, instead
 * of a repository, so that use case must also be defined in Koin.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.LastAnswersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.SyncAllLastAnswersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllLastAnswersUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAllLastAnswersUseCase> {
    /**
     * The scope lookup resolves LastAnswersRemoteUseCase through its own definition, which in turn
     * pulls whatever that use case depends on.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncAllLastAnswersUseCase = SyncAllLastAnswersUseCase(scope.get<LastAnswersRemoteUseCase>(null))
}
