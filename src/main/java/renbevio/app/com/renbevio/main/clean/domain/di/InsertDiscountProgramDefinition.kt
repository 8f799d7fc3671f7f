/*
 * Koin definition function that assembles an InsertDiscountProgramUseCase from three repositories,
 * all resolved from the scope given to invoke. The use case receives separate repositories for the
 * program, its clients and its tt records, so it can write to all three.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.InsertDiscountProgramUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InsertDiscountProgramDefinition :
    ((Scope, DefinitionParameters) -> InsertDiscountProgramUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): InsertDiscountProgramUseCase = InsertDiscountProgramUseCase(
        discountRepository = _scope.get(
            clazz = DiscountProgramRepository::class,
            qualifier = null,
            parameters = null
        ),
        discountClientsRepository = _scope.get(
            clazz = DiscountProgramClientsRepository::class,
            qualifier = null,
            parameters = null
        ),
        discountTtRepository = _scope.get(
            clazz = DiscountProgramTtRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
