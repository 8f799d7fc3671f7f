/*
 * Assembles a GetStatsAndUpdateDocsUseCase from two repositories resolved out of the Koin scope:
 * the local order header repository and the remote orders statuses repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus.GetStatsAndUpdateDocsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStatsAndUpdateDocsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetStatsAndUpdateDocsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetStatsAndUpdateDocsUseCase {
        // Both lookups run on every call, local first and remote second. If either type has no
        // definition in the scope, Koin's get throws and no use case is built.
        return GetStatsAndUpdateDocsUseCase(
            scope.get<OrderHeaderRepository>(),
            scope.get<OrdersStatusesRemoteRepository>(),
        )
    }
}
