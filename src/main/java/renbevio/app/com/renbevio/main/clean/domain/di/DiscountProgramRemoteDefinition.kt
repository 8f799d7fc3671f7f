/*
 * Builds a DiscountProgramRemoteUseCase for Koin by resolving its single repository from the scope
 * passed to invoke and handing it to the constructor.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.DiscountProgramRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DiscountProgramRemoteDefinition :
    ((Scope, DefinitionParameters) -> DiscountProgramRemoteUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): DiscountProgramRemoteUseCase = DiscountProgramRemoteUseCase(
        repo = _scope.get(
            clazz = DiscountProgramRemoteRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
