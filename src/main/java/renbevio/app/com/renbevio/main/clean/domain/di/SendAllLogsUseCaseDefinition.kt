/*
 * Supplies a Koin definition lambda that builds a SendAllLogsUseCase on top of a
 * FinishAndSendLogsUseCase taken from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishAndSendLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.SendAllLogsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SendAllLogsUseCaseDefinition {
    /**
     * If FinishAndSendLogsUseCase is registered through FinishAndSendLogsUseCaseDefinition, this
     * lookup also needs both sync logger repositories and FinishSyncLogUseCase to be resolvable.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> SendAllLogsUseCase =
        { scope: Scope, _: DefinitionParameters ->
            SendAllLogsUseCase(
                scope.get<FinishAndSendLogsUseCase>()
            )
        }
}
