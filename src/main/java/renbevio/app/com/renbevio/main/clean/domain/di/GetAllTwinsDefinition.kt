/*
 * Koin definition function that creates a GetAllTwinsUseCase from the TwinsRepository resolved in
 * the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.GetAllTwinsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllTwinsDefinition :
    ((Scope, DefinitionParameters) -> GetAllTwinsUseCase) {
    /**
     * Each invoke returns a new use case, and the repository it wraps is whatever instance Koin
     * supplies for TwinsRepository without a qualifier.
     */
    override operator fun invoke(_scope: Scope, it: DefinitionParameters): GetAllTwinsUseCase =
        GetAllTwinsUseCase(
            repo = _scope.get(
                clazz = TwinsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
}
