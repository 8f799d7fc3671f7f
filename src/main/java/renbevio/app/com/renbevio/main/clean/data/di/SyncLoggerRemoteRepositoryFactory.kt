/*
 * Wraps the sync logger remote source in its repository implementation for Koin, closing a chain
 * whose source sits on the send API rather than the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.SyncLoggerRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncLoggerRemoteRepositoryFactory : Function2<Scope, DefinitionParameters, SyncLoggerRemoteRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SyncLoggerRemoteRepository {
        // The source is looked up by class alone, with no qualifier and no parameters, so the
        // default SyncLoggerRemoteSource definition is the one injected.
        return SyncLoggerRemoteRepositoryImpl(
            scope.get(
                SyncLoggerRemoteSource::class,
                null,
                null,
            ),
        )
    }
}
