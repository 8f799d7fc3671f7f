/*
 * Supplies a Koin definition lambda that builds a FinishAndSendLogsUseCase from the remote and
 * local sync logger repositories and a FinishSyncLogUseCase, all taken from the given scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishAndSendLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishSyncLogUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object FinishAndSendLogsUseCaseDefinition {
    /**
     * The three lookups are passed by position, so their order must match the constructor, and
     * FinishSyncLogUseCase must itself be registered or resolution fails.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> FinishAndSendLogsUseCase =
        { scope: Scope, _: DefinitionParameters ->
            FinishAndSendLogsUseCase(
                scope.get<SyncLoggerRemoteRepository>(),
                scope.get<SyncLoggerRepository>(),
                scope.get<FinishSyncLogUseCase>()
            )
        }
}
