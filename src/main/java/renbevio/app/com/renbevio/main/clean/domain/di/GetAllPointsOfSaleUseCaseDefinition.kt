/*
 * Creates a GetAllPointsOfSaleUseCase for Koin by looking up its one repository in the scope that
 * resolves the definition.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.GetAllPointsOfSaleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllPointsOfSaleUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllPointsOfSaleUseCase> {
    /**
     * A null qualifier selects the default, unnamed PointsOfSaleRepository binding, and Koin
     * throws if no such binding is registered.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): GetAllPointsOfSaleUseCase = GetAllPointsOfSaleUseCase(scope.get<PointsOfSaleRepository>(null))
}
