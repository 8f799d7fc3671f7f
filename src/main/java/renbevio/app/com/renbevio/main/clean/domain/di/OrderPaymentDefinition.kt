/*
 * Koin definition function that creates an OrderPaymentUseCase around the
 * OrderPaymentFormRepository resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpayment.OrderPaymentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderPaymentDefinition :
    ((Scope, DefinitionParameters) -> OrderPaymentUseCase) {
    /**
     * Every invoke builds a new use case, and the unqualified lookup needs an
     * OrderPaymentFormRepository definition visible from the given scope.
     */
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): OrderPaymentUseCase =
        OrderPaymentUseCase(
            repo = _scope.get(
                clazz = OrderPaymentFormRepository::class,
                qualifier = null,
                parameters = null
            )
        )
}
