/*
 * Builds a SaveQuestHeadersUseCase for Koin, wiring the remote quest-header repository and the
 * local one from the given scope. Each invoke creates a fresh use case instance.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SaveQuestHeadersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveQuestHeadersUseCaseFactory : (Scope, DefinitionParameters) -> SaveQuestHeadersUseCase {
    /**
     * Order matters because arguments are positional: remote repository, then local. Neither
     * lookup uses a qualifier, and param is ignored.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SaveQuestHeadersUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = QuestHeadersRemoteRepository::class
            ),
            scope.get(qualifier = null, parameters = null, clazz = QuestHeadersRepository::class)
        )
}
