/*
 * Provides the SubCategoryLinesRepository for Koin, backed by SubCategoryLinesRepositoryImpl over
 * the data source from SubCategoryLinesDataSourceDefinition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SubCategoryLinesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubCategoryLinesRepositoryDefinition :
    Function2<Scope, DefinitionParameters, SubCategoryLinesRepository> {
    /**
     * The declared return type is the interface, so callers see only SubCategoryLinesRepository.
     * The data source must be resolvable in this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubCategoryLinesRepository =
        SubCategoryLinesRepositoryImpl(scope.get<SubCategoryLinesDataSource>())
}
