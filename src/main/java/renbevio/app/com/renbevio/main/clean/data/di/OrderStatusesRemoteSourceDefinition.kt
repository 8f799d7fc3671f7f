/*
 * Builds the order statuses remote source for Koin. Unlike the sources built on the sync receive
 * API, this one takes the single request API from the scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.api.SingleRequestApi
import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderStatusesRemoteSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderStatusesRemoteSourceDefinition : Function2<Scope, DefinitionParameters, OrderStatusesRemoteSource> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderStatusesRemoteSource {
        // The single request API needs its own Koin definition, separate from the sync receive
        // API, or this lookup throws.
        return OrderStatusesRemoteSource(scope.get<SingleRequestApi>())
    }
}
