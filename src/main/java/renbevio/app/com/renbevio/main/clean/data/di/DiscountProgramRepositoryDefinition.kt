/*
 * Supplies DiscountProgramRepository to Koin as a DiscountProgramRepositoryImpl over the local
 * DiscountProgramDataSource, which must itself be resolvable from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.DiscountProgramRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The unnamed DefinitionParameters argument is ignored, so any parameters given at lookup have no
 * effect.
 */
val discountProgramRepositoryDefinition = fun Scope.(_: DefinitionParameters): DiscountProgramRepository { return DiscountProgramRepositoryImpl(get<DiscountProgramDataSource>()) }
