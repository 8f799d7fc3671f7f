/*
 * Koin definition function that builds a SyncAllPointsOfSaleUseCase on top of another use case
 * rather than a repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.PointsOfSaleRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.SyncAllPointsOfSaleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllPointsOfSaleDefinition :
    ((Scope, DefinitionParameters) -> SyncAllPointsOfSaleUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): SyncAllPointsOfSaleUseCase = SyncAllPointsOfSaleUseCase(
        pointsOfSaleRemoteUseCase = _scope.get(
            clazz = PointsOfSaleRemoteUseCase::class,
            qualifier = null,
            parameters = null
        )
    )
}
