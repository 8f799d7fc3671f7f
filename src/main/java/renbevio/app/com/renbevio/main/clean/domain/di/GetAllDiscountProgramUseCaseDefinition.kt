/*
 * Supplies a Koin definition lambda that builds a GetAllDiscountProgramUseCase around the
 * DiscountProgramRepository resolved from the scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object GetAllDiscountProgramUseCaseDefinition {

    /**
     * If no DiscountProgramRepository is registered, scope.get fails when the lambda runs, so the
     * repository must be declared in a loaded module.
     */
    operator fun invoke(): (Scope, DefinitionParameters) -> GetAllDiscountProgramUseCase =
        { scope: Scope, _: DefinitionParameters ->
            GetAllDiscountProgramUseCase(
                scope.get<DiscountProgramRepository>()
            )
        }
}
