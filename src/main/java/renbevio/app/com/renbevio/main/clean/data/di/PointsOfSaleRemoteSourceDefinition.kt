/*
 * Turns the SyncReceiveDataApi held in a Koin scope into a PointsOfSaleRemoteSource, using the
 * two-argument form of a Koin definition.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PointsOfSaleRemoteSourceDefinition : Function2<Scope, DefinitionParameters, PointsOfSaleRemoteSource> { 
    /**
     * Each call constructs a new source, so whoever registers this function decides whether one
     * instance is shared.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PointsOfSaleRemoteSource = PointsOfSaleRemoteSource(scope.get<SyncReceiveDataApi>())
}
