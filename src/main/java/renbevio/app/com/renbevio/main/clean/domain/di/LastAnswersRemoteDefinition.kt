/*
 * Koin definition function that builds a LastAnswersRemoteUseCase from one remote repository and
 * two local ones, for answers and for answer files. This gives the use case both the remote source
 * and the local stores it can write into.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswerFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.LastAnswersRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastAnswersRemoteDefinition :
    ((Scope, DefinitionParameters) -> LastAnswersRemoteUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): LastAnswersRemoteUseCase = LastAnswersRemoteUseCase(
        repoRemoteLastAnswers = _scope.get(
            clazz = LastAnswersRemoteRepository::class,
            qualifier = null,
            parameters = null
        ),
        repoLocalLastAnswers = _scope.get(
            clazz = LastAnswersRepository::class,
            qualifier = null,
            parameters = null
        ),
        repoLocalFiles = _scope.get(
            clazz = LastAnswerFilesRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
