/*
 * Koin definition function that creates a GetDiscountProgramByIdUseCase around a
 * DiscountProgramRepository resolved from the supplied scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetDiscountProgramByIdDefinition :
    ((Scope, DefinitionParameters) -> GetDiscountProgramByIdUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): GetDiscountProgramByIdUseCase = GetDiscountProgramByIdUseCase(
        repo = _scope.get(
            clazz = DiscountProgramRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
