/*
 * Supplies PriceHeadersRemoteRepository by building its Impl over the PriceHeadersRemoteSource
 * that a Koin scope resolves. The object has the same signature as a Koin definition lambda.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeadersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeadersRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, PriceHeadersRemoteRepository> {
    /**
     * The second argument is never read. A missing PriceHeadersRemoteSource binding makes
     * scope.get fail.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PriceHeadersRemoteRepository = PriceHeadersRemoteRepositoryImpl(scope.get<PriceHeadersRemoteSource>())
}
