/*
 * Supplies a Koin definition lambda that wraps the scope's RemnantDocumentsDetailsRepository in a
 * GetAllRemnantDocumentsDetailsUseCase.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails.GetAllRemnantDocumentsDetailsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object GetAllRemnantDocumentsDetailsUseCaseDefinition {

    /**
     * Any DefinitionParameters passed at injection time are discarded, and the repository is
     * looked up by type only when Koin runs the lambda.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> GetAllRemnantDocumentsDetailsUseCase =
        { scope: Scope, _: DefinitionParameters ->
            GetAllRemnantDocumentsDetailsUseCase(scope.get<RemnantDocumentsDetailsRepository>())
        }
}
