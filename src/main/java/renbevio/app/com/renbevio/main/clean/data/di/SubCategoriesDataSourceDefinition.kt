/*
 * Builds a SubCategoriesDataSource for Koin by resolving its SubCategoriesDao from the scope that
 * asks for it.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubCategoriesDataSourceDefinition :
    Function2<Scope, DefinitionParameters, SubCategoriesDataSource> {
    /**
     * Definition parameters are ignored, and the DAO must already be registered, because scope.get
     * fails otherwise.
     */
    override fun invoke(scope: Scope, scopeParameterHolder: DefinitionParameters) =
        SubCategoriesDataSource(scope.get<SubCategoriesDao>())
}
