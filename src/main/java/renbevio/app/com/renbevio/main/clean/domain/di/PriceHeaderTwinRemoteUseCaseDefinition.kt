/*
 * Builds PriceHeaderTwinRemoteUseCase from two repositories taken from the Koin scope, one remote
 * and one local, each under its unqualified binding.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.PriceHeaderTwinRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeaderTwinRemoteUseCaseDefinition : Function2<Scope, DefinitionParameters, PriceHeaderTwinRemoteUseCase> {
    /**
     * The arguments are positional: the remote repository must come first and the local
     * PriceHeaderTwinRepository second, so swapping the lookups would not match the constructor.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PriceHeaderTwinRemoteUseCase = PriceHeaderTwinRemoteUseCase(scope.get<PriceHeaderTwinRemoteRepository>(null), scope.get<PriceHeaderTwinRepository>(null))
}
