/*
 * Supplies a Koin definition lambda that builds a SyncSubCategoryLinesUseCase around a
 * SaveSubCategoryLinesUseCase from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SaveSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SyncSubCategoryLinesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SyncSubCategoryLinesUseCaseDefinition {
    /**
     * If the save use case comes from SaveSubCategoryLinesUseCaseDefinition, resolving it here
     * also needs both subcategory line repositories to be registered.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SyncSubCategoryLinesUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SyncSubCategoryLinesUseCase(
                scope.get<SaveSubCategoryLinesUseCase>()
            )
        }
}
