/*
 * Supplies a Koin definition lambda that creates a FinishSyncLogUseCase from the
 * SyncLoggerRepository found in the given scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishSyncLogUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object FinishSyncLogUseCaseDefinition {
    /**
     * The lookup runs each time Koin runs the returned lambda, not when invoke() is called, and
     * the definition parameters are ignored.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> FinishSyncLogUseCase =
        { scope: Scope, _: DefinitionParameters ->
            FinishSyncLogUseCase(
                scope.get<SyncLoggerRepository>()
            )
        }
}
