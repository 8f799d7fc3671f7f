/*
 * Supplies DiscountProgramRemoteRepository to Koin as a DiscountProgramRemoteRepositoryImpl built
 * on a DiscountProgramRemoteSource resolved from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared return type is the interface, so the object is typed as
 * DiscountProgramRemoteRepository rather than as its concrete class.
 */
val discountProgramRemoteRepositoryDefinition = fun Scope.(_: DefinitionParameters): DiscountProgramRemoteRepository { return DiscountProgramRemoteRepositoryImpl(get<DiscountProgramRemoteSource>()) }
