/*
 * Builds PriceHeadersRemoteUseCase for Koin from a remote and a local price-header repository,
 * both resolved from the scope without qualifiers.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.PriceHeadersRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeadersRemoteUseCaseDefinition : Function2<Scope, DefinitionParameters, PriceHeadersRemoteUseCase> {
    /**
     * Both repositories must already be bound in the scope; a missing binding makes Koin throw
     * while this use case is being built.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PriceHeadersRemoteUseCase = PriceHeadersRemoteUseCase(scope.get<PriceHeadersRemoteRepository>(null), scope.get<PriceHeadersRepository>(null))
}
