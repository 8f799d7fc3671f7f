/*
 * Koin definition function that builds a PointsOfSaleRemoteUseCase from a remote and a local
 * points-of-sale repository, both resolved from the supplied scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.PointsOfSaleRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PointsOfSaleRemoteDefinition :
    ((Scope, DefinitionParameters) -> PointsOfSaleRemoteUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): PointsOfSaleRemoteUseCase = PointsOfSaleRemoteUseCase(
        repoRemote = _scope.get(
            clazz = PointsOfSaleRemoteRepository::class,
            qualifier = null,
            parameters = null
        ),
        repoLocal = _scope.get(
            clazz = PointsOfSaleRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
