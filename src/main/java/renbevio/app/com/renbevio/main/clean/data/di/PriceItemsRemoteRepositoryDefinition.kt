/*
 * Creates the PriceItemsRemoteRepository implementation around the PriceItemsRemoteSource taken
 * from a Koin scope, using the definition function shape.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceItemsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PriceItemsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceItemsRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, PriceItemsRemoteRepository> {
    /**
     * Only the scope is used. Resolution fails if the scope does not bind PriceItemsRemoteSource.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PriceItemsRemoteRepository = PriceItemsRemoteRepositoryImpl(scope.get<PriceItemsRemoteSource>())
}
