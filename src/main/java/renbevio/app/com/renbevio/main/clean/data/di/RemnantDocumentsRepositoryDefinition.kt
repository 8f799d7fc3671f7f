/*
 * Supplies RemnantDocumentsRepository to Koin as a RemnantDocumentsRepositoryImpl built on a
 * RemnantDocumentsDataSource resolved from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.RemnantDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.RemnantDocumentsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The return type is the interface, so the object is typed as RemnantDocumentsRepository, not
 * RemnantDocumentsRepositoryImpl.
 */
val remnantDocumentsRepositoryDefinition = fun Scope.(_: DefinitionParameters): RemnantDocumentsRepository { return RemnantDocumentsRepositoryImpl(get<RemnantDocumentsDataSource>()) }
