/*
 * Builds a SyncQuestHeadersUseCase for Koin around the SaveQuestHeadersUseCase found in the given
 * scope, which must therefore be registered too.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SaveQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SyncQuestHeadersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncQuestHeadersUseCaseFactory : (Scope, DefinitionParameters) -> SyncQuestHeadersUseCase {
    /**
     * The lookup is by class with default qualifier and parameters, and param is unused.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncQuestHeadersUseCase(
            scope.get( clazz = SaveQuestHeadersUseCase::class)
        )
}
