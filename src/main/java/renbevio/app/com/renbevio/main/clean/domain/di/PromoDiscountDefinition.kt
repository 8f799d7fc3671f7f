/*
 * Koin definition function that creates a PromoDiscountUseCase from a DiscountProgramRepository
 * and a RemainsDiscountOrActionsRemoteRepository, both resolved from the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PromoDiscountDefinition :
    ((Scope, DefinitionParameters) -> PromoDiscountUseCase) {
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): PromoDiscountUseCase =
        PromoDiscountUseCase(
            repository = _scope.get(
                clazz = DiscountProgramRepository::class,
                qualifier = null,
                parameters = null
            ),
            remainsRepository = _scope.get(
                clazz = RemainsDiscountOrActionsRemoteRepository::class,
                qualifier = null,
                parameters = null
            )
        )
}
