/*
 * Supplies a Koin definition lambda that builds a SaveSubCategoryLinesUseCase from the remote and
 * local subcategory line repositories resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SaveSubCategoryLinesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SaveSubCategoryLinesUseCaseDefinition {
    /**
     * Both repositories are looked up by type when the lambda runs and are passed by position,
     * remote first, so an unregistered type or a reordered constructor breaks this.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SaveSubCategoryLinesUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SaveSubCategoryLinesUseCase(
                scope.get<SubCategoryLinesRemoteRepository>(),
                scope.get<SubCategoryLinesRepository>()
            )
        }
}
