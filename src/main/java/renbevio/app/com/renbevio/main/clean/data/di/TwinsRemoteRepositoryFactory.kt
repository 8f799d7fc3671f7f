/*
 * Koin definition that builds the twins repository implementation around a twins remote source
 * resolved from the scope, returning it as the domain repository interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.TwinsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.TwinsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TwinsRemoteRepositoryFactory : Function2<Scope, DefinitionParameters, TwinsRemoteRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TwinsRemoteRepository {
        // The source is fetched when the repository is created, so if no TwinsRemoteSource
        // definition can be reached from this scope, Koin raises its resolution error and the
        // repository is never built.
        return TwinsRemoteRepositoryImpl(
            scope.get(
                TwinsRemoteSource::class,
                null,
                null,
            ),
        )
    }
}
