/*
 * Builds a RemnantDocumentsDetailsDataSource for Koin by resolving a RemnantDocumentsDetailsDao
 * from the calling Scope; get throws if that dao has no reachable definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val remnantDocumentsDetailsDataSourceDefinition = fun Scope.(_: DefinitionParameters): RemnantDocumentsDetailsDataSource { return RemnantDocumentsDetailsDataSource(get<RemnantDocumentsDetailsDao>()) }
