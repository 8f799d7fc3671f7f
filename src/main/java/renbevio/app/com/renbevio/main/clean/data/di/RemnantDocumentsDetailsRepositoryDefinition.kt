/*
 * Supplies RemnantDocumentsDetailsRepository to Koin as a RemnantDocumentsDetailsRepositoryImpl
 * built on a RemnantDocumentsDetailsDataSource resolved from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDetailsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.RemnantDocumentsDetailsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The data source comes from its own definition, which must be reachable from this Scope or get
 * throws.
 */
val remnantDocumentsDetailsRepositoryDefinition = fun Scope.(_: DefinitionParameters): RemnantDocumentsDetailsRepository { return RemnantDocumentsDetailsRepositoryImpl(get<RemnantDocumentsDetailsDataSource>()) }
