/*
 * Builds a SaveQuestCategoriesUseCase for Koin from two repositories resolved in the given scope,
 * the remote one and the local one. The object can be passed wherever a (Scope,
 * DefinitionParameters) definition lambda is expected.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SaveQuestCategoriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveQuestCategoriesUseCaseFactory : (Scope, DefinitionParameters) -> SaveQuestCategoriesUseCase {
    /**
     * Constructor arguments are positional: remote first, then local. Both lookups go by class
     * only, and param is unused.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SaveQuestCategoriesUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = QuestCategoriesRemoteRepository::class
            ),
            scope.get(qualifier = null, parameters = null, clazz = QuestCategoriesRepository::class)
        )
}
