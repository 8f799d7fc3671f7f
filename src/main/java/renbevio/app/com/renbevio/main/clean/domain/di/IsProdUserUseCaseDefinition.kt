/*
 * Creates an IsProdUserUseCase backed by a UserHelperRemoteSource taken straight from the Koin
 * scope. That dependency is a data-layer source, not a domain repository.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.IsProdUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IsProdUserUseCaseDefinition : Function2<Scope, DefinitionParameters, IsProdUserUseCase> {
    /**
     * The parameters argument is unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsProdUserUseCase {
        return IsProdUserUseCase(
            scope.get<UserHelperRemoteSource>(),
        )
    }
}
