/*
 * Koin definition function that creates a PromoActionUseCase from the promo-actions repository
 * interface and the repository for remains of discounts or actions, both taken from the scope
 * passed to invoke.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepositoryI
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PromoActionDefinition :
    ((Scope, DefinitionParameters) -> PromoActionUseCase) {
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): PromoActionUseCase =
        PromoActionUseCase(
            repository = _scope.get(
                clazz = PromoActionsRepositoryI::class,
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
