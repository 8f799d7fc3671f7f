/*
 * Builds RemainsRemoteUseCase from the remote and local remains repositories found in the Koin
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemainsRemoteUseCaseDefinition : Function2<Scope, DefinitionParameters, RemainsRemoteUseCase> {
    /**
     * Matches the Koin definition shape of a scope plus parameters. Building the use case only
     * needs the scope, which supplies both repositories by type.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): RemainsRemoteUseCase = RemainsRemoteUseCase(
        scope.get<RemainsRemoteRepository>(null),
        scope.get<RemainsRepository>(null)
    )
}
