/*
 * Builds the orders statuses repository for Koin: the order statuses remote source is resolved
 * from the scope and wrapped in the implementation, exposed as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.OrderStatusesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.OrdersStatusesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrdersStatusesRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, OrdersStatusesRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrdersStatusesRemoteRepository {
        // The source type is named OrderStatuses while the repository uses OrdersStatuses. The
        // lookup is by type, so this exact source class must be registered.
        val source = scope.get<OrderStatusesRemoteSource>()
        return OrdersStatusesRemoteRepositoryImpl(source)
    }
}
