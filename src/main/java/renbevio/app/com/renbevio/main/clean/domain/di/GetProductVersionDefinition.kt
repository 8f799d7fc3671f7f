/*
 * Koin definition function that builds a GetProductVersionUseCase from the SettingsRepository
 * resolved in the scope passed to invoke.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.GetProductVersionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProductVersionDefinition :
    ((Scope, DefinitionParameters) -> GetProductVersionUseCase) {
    override operator fun invoke(
        _scope: Scope,
        it: DefinitionParameters
    ): GetProductVersionUseCase = GetProductVersionUseCase(
        repo = _scope.get(
            clazz = SettingsRepository::class,
            qualifier = null,
            parameters = null
        )
    )
}
