/*
 * Builds an OrderHeadersDataSource for Koin by resolving an OrderHeaderDao from the calling Scope;
 * any DefinitionParameters passed in are ignored.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderHeadersDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val orderHeadersDataSourceDefinition = fun Scope.(_: DefinitionParameters): OrderHeadersDataSource { return OrderHeadersDataSource(get<OrderHeaderDao>()) }
