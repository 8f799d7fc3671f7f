/*
 * Builds the steps repository for Koin: the steps remote source is resolved from the scope and
 * passed into the implementation, which is returned as the domain interface.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.StepsRemoteSource
import renbevio.app.com.renbevio.main.clean.data.repository.StepsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Because it takes the scope and then the parameters, it matches a Koin definition and can be
 * given to module registration in place of a lambda.
 */
internal object StepsRemoteRepositoryDefinition :
    Function2<Scope, DefinitionParameters, StepsRemoteRepository> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StepsRemoteRepository {
        val source = scope.get<StepsRemoteSource>()
        return StepsRemoteRepositoryImpl(source)
    }
}
