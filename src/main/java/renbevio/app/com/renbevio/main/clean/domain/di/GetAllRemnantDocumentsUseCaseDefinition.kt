/*
 * Supplies a Koin definition lambda that creates a GetAllRemnantDocumentsUseCase from the
 * RemnantDocumentsRepository in the given scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.GetAllRemnantDocumentsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object GetAllRemnantDocumentsUseCaseDefinition {

    /**
     * invoke() itself does no lookup; it only returns the lambda, and scope.get runs only when
     * Koin asks for the use case.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> GetAllRemnantDocumentsUseCase =
        { scope: Scope, _: DefinitionParameters ->
            GetAllRemnantDocumentsUseCase(
                scope.get<RemnantDocumentsRepository>()
            )
        }
}
