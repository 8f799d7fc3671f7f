/*
 * Builds a DiscountProgramDataSource for Koin by resolving its DiscountProgramDao from the calling
 * Scope; the DefinitionParameters are ignored, so callers cannot pass constructor arguments.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val discountProgramDataSourceDefinition = fun Scope.(_: DefinitionParameters): DiscountProgramDataSource { return DiscountProgramDataSource(get<DiscountProgramDao>()) }
