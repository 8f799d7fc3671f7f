/*
 * Supplies OrderHeaderRepository to Koin as an OrderHeaderRepositoryImpl built on an
 * OrderHeadersDataSource resolved from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.OrderHeaderRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The return type is the interface, so the object is typed as OrderHeaderRepository, not
 * OrderHeaderRepositoryImpl.
 */
val orderHeaderRepositoryDefinition = fun Scope.(_: DefinitionParameters): OrderHeaderRepository { return OrderHeaderRepositoryImpl(get<OrderHeadersDataSource>()) }
