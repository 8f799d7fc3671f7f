/*
 * Builds a DiscountProgramRemoteSource for Koin from a SyncReceiveDataApi resolved in the calling
 * Scope; get throws if that API has no reachable definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.DiscountProgramRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val discountProgramRemoteSourceDefinition = fun Scope.(_: DefinitionParameters): DiscountProgramRemoteSource { return DiscountProgramRemoteSource(get<SyncReceiveDataApi>()) }
