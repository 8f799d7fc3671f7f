/*
 * Builds SyncAllRemainsUseCase on top of RemainsRemoteUseCase, which is taken from the Koin scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncAllRemainsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncAllRemainsUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncAllRemainsUseCase> {
    /**
     * The remote use case is resolved through its own definition, so both remains repositories
     * must be bound for this to succeed.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncAllRemainsUseCase = SyncAllRemainsUseCase(scope.get<RemainsRemoteUseCase>(null))
}
