/*
 * Produces a RegisterFirebaseUseCase wired to the UserHelperRemoteSource held in the Koin scope.
 * This is the same source type that IsProdUserUseCaseDefinition passes to its use case.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.UserHelperRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.RegisterFirebaseUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterFirebaseUseCaseDefinition : Function2<Scope, DefinitionParameters, RegisterFirebaseUseCase> {
    /**
     * The definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterFirebaseUseCase {
        return RegisterFirebaseUseCase(
            scope.get<UserHelperRemoteSource>(),
        )
    }
}
