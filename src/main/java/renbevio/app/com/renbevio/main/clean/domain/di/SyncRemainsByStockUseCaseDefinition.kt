/*
 * Builds SyncRemainsByStockUseCase from RemainsRemoteUseCase, the same dependency that
 * SyncAllRemainsUseCase takes.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByStockUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncRemainsByStockUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncRemainsByStockUseCase> {
    /**
     * The use case comes from the default, unqualified binding, and this definition passes it
     * straight to the constructor.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SyncRemainsByStockUseCase = SyncRemainsByStockUseCase(scope.get<RemainsRemoteUseCase>(null))
}
