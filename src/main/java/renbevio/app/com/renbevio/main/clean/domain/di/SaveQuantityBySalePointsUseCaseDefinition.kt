/*
 * Supplies a Koin definition lambda that builds a SaveQuantityBySalePointsUseCase from a remote
 * and a local quantity-by-sale-points repository, both resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SaveQuantityBySalePointsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SaveQuantityBySalePointsUseCaseDefinition {
    /**
     * The remote repository goes first and the local one second, matching the constructor's
     * positional order, and both types must be registered or resolution fails.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SaveQuantityBySalePointsUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SaveQuantityBySalePointsUseCase(
                scope.get<QuantityBySalePointsRemoteRepository>(),
                scope.get<QuantityBySalePointsRepository>()
            )
        }
}
