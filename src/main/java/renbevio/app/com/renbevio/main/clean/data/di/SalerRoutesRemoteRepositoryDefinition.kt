package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SalerRoutesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves SalerRoutesRemoteSource from a Koin scope and wraps it in
 * SalerRoutesRemoteRepositoryImpl, exposed only as the SalerRoutesRemoteRepository interface;
 * params is ignored.
 */
internal object SalerRoutesRemoteRepositoryDefinition : Function2<Scope, DefinitionParameters, SalerRoutesRemoteRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SalerRoutesRemoteRepository = SalerRoutesRemoteRepositoryImpl(scope.get<SalerRoutesRemoteSource>())
}
