/*
 * Builds a SubCategoryLinesDataSource for Koin by wrapping the SubCategoryLinesDao that the
 * calling scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubCategoryLinesDataSourceDefinition :
    Function2<Scope, DefinitionParameters, SubCategoryLinesDataSource> {
    /**
     * The parameters are not read, and the DAO definition must be present, because scope.get fails
     * if it cannot resolve it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SubCategoryLinesDataSource(scope.get<SubCategoryLinesDao>())
}
