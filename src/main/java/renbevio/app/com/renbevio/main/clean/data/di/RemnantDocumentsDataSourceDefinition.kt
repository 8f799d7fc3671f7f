/*
 * Builds a RemnantDocumentsDataSource for Koin by resolving a RemnantDocumentsDao from the calling
 * Scope; the DefinitionParameters argument is unused.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val remnantDocumentsDataSourceDefinition = fun Scope.(_: DefinitionParameters): RemnantDocumentsDataSource { return RemnantDocumentsDataSource(get<RemnantDocumentsDao>()) }
