/*
 * Supplies a Koin definition lambda that builds a SaveSubCategoriesUseCase from the remote and
 * local subcategory repositories resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SaveSubCategoriesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SaveSubCategoriesUseCaseDefinition {
    /**
     * The arguments are passed by position, remote before local, so swapping the constructor's
     * parameters would need this order changed too, and each type must be registered.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SaveSubCategoriesUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SaveSubCategoriesUseCase(
                scope.get<SubCategoriesRemoteRepository>(),
                scope.get<SubCategoriesRepository>()
            )
        }
}
