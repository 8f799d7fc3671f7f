/*
 * Builds PriceItemsRemoteUseCase for Koin by pulling the remote and local price-item repositories
 * from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.PriceItemsRemoteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceItemsRemoteUseCaseDefinition : Function2<Scope, DefinitionParameters, PriceItemsRemoteUseCase> {
    /**
     * The remote repository goes into the first constructor slot and PriceItemsRepository into the
     * second, each looked up with a null qualifier.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PriceItemsRemoteUseCase = PriceItemsRemoteUseCase(scope.get<PriceItemsRemoteRepository>(null), scope.get<PriceItemsRepository>(null))
}
