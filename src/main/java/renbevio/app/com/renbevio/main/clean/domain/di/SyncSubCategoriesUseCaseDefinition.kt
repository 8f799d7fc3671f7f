/*
 * Supplies a Koin definition lambda that builds a SyncSubCategoriesUseCase around a
 * SaveSubCategoriesUseCase from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SaveSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SyncSubCategoriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SyncSubCategoriesUseCaseDefinition {
    /**
     * If the save use case comes from SaveSubCategoriesUseCaseDefinition, this lookup also needs
     * both subcategory repositories to be registered.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SyncSubCategoriesUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SyncSubCategoriesUseCase(
                scope.get<SaveSubCategoriesUseCase>()
            )
        }
}
