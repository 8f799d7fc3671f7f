/*
 * Supplies a Koin definition lambda that builds a SyncQuantityBySalePointsUseCase around a
 * SaveQuantityBySalePointsUseCase from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SaveQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SyncQuantityBySalePointsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SyncQuantityBySalePointsUseCaseDefinition {
    /**
     * If the save use case is registered through SaveQuantityBySalePointsUseCaseDefinition,
     * resolving it here also needs both quantity-by-sale-points repositories to be registered.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SyncQuantityBySalePointsUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SyncQuantityBySalePointsUseCase(
                scope.get<SaveQuantityBySalePointsUseCase>()
            )
        }
}
