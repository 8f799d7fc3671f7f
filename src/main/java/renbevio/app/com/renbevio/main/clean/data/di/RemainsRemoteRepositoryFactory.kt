/*
 * Koin definition that wraps the remains remote source in the remains repository implementation
 * and hands it out as the domain interface type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.RemainsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.RemainsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemainsRemoteRepositoryFactory : Function2<Scope, DefinitionParameters, RemainsRemoteRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RemainsRemoteRepository {
        // The definition parameters are never used, so callers cannot pass arguments to pick a
        // different source; the unqualified default source is always looked up.
        return RemainsRemoteRepositoryImpl(
            scope.get(
                RemainsRemoteSource::class,
                null,
                null,
            ),
        )
    }
}
