/*
 * Koin definition function that builds a QuestItemsRemoteUseCase from a remote and a local
 * quest-items repository, both resolved from the supplied scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.QuestItemsRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestItemsRemoteDefinition :
    ((Scope, DefinitionParameters) -> QuestItemsRemoteUseCase) {
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): QuestItemsRemoteUseCase =
        QuestItemsRemoteUseCase(
            repoRemote = _scope.get(
                clazz = QuestItemsRemoteRepository::class,
                qualifier = null,
                parameters = null
            ),
            repoLocal = _scope.get(
                clazz = QuestItemsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
}
