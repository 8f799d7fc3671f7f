/*
 * Builds a SyncQuestCategoriesUseCase for Koin that wraps the SaveQuestCategoriesUseCase taken
 * from the scope. That save use case must be registered as well.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SaveQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncQuestCategoriesUseCaseFactory : (Scope, DefinitionParameters) -> SyncQuestCategoriesUseCase {
    /**
     * Lookup uses Koin's defaults for qualifier and parameters, and param is ignored.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncQuestCategoriesUseCase(
            scope.get( clazz = SaveQuestCategoriesUseCase::class)
        )
}
