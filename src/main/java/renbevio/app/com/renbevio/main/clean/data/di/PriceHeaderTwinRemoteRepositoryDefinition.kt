/*
 * Wraps the PriceHeaderTwinRemoteSource found in a Koin scope in a
 * PriceHeaderTwinRemoteRepositoryImpl. Callers see the result only as the
 * PriceHeaderTwinRemoteRepository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PriceHeaderTwinRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.PriceHeaderTwinRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeaderTwinRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, PriceHeaderTwinRemoteRepository> {
    /**
     * Definition parameters play no part. The scope must already bind PriceHeaderTwinRemoteSource,
     * or the get call fails before the Impl is built.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PriceHeaderTwinRemoteRepository = PriceHeaderTwinRemoteRepositoryImpl(scope.get<PriceHeaderTwinRemoteSource>())
}
