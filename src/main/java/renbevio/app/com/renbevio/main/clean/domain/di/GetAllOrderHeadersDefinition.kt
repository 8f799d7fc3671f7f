/*
 * Koin definition function that creates a GetAllOrderHeadersUseCase around the
 * OrderHeaderRepository looked up in the scope it is given.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.GetAllOrderHeadersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllOrderHeadersDefinition :
    ((Scope, DefinitionParameters) -> GetAllOrderHeadersUseCase) {
    /**
     * Each call builds a fresh use case, and the unqualified lookup fails unless an
     * OrderHeaderRepository definition is reachable from that scope.
     */
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): GetAllOrderHeadersUseCase =
        GetAllOrderHeadersUseCase(
            repo = _scope.get(
                clazz = OrderHeaderRepository::class,
                qualifier = null,
                parameters = null
            )
        )
}
