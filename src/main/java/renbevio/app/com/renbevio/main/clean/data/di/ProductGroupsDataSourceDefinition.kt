/*
 * Builds a ProductGroupsDataSource for Koin by resolving a ProductGroupsDao from the calling
 * Scope; get throws if no dao definition is reachable.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val productGroupsDataSourceDefinition = fun Scope.(_: DefinitionParameters): ProductGroupsDataSource { return ProductGroupsDataSource(get<ProductGroupsDao>()) }
