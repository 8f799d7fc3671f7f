/*
 * Koin definition function that creates a SyncAllQuestItemsUseCase around a
 * QuestItemsRemoteUseCase resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.QuestItemsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.SyncAllQuestItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllQuestItemsDefinition :
    ((Scope, DefinitionParameters) -> SyncAllQuestItemsUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): SyncAllQuestItemsUseCase = SyncAllQuestItemsUseCase(
        questItemsRemoteUseCase = _scope.get(
            clazz = QuestItemsRemoteUseCase::class,
            qualifier = null,
            parameters = null
        )
    )
}
