/*
 * Builds a PointsOfSaleRemoteRepositoryImpl around the PointsOfSaleRemoteSource resolved from a
 * Koin scope. The object has the Scope-and-parameters function shape of a Koin definition, so it
 * can be passed where a definition is expected.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PointsOfSaleRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PointsOfSaleRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, PointsOfSaleRemoteRepository> {
    /**
     * The params argument is ignored. scope.get fails if the scope has no binding for
     * PointsOfSaleRemoteSource.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PointsOfSaleRemoteRepository = PointsOfSaleRemoteRepositoryImpl(scope.get<PointsOfSaleRemoteSource>())
}
