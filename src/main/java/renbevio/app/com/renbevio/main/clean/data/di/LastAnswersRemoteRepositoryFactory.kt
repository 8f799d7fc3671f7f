/*
 * Builds the domain-facing last-answers repository for Koin by wrapping a remote source taken from
 * the same scope, so the implementation never constructs its own data source.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.LastAnswersRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.LastAnswersRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRemoteRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastAnswersRemoteRepositoryFactory : Function2<Scope, DefinitionParameters, LastAnswersRemoteRepository> {
    /**
     * The definition parameters are ignored, and every call constructs a fresh implementation
     * object around whatever source the scope returns.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): LastAnswersRemoteRepository {
        // A null qualifier and null parameters ask Koin for the default unnamed source definition;
        // if none is registered, this lookup throws and no repository is built.
        return LastAnswersRemoteRepositoryImpl(
            scope.get(
                LastAnswersRemoteSource::class,
                null,
                null,
            ),
        )
    }
}
