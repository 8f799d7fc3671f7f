/*
 * Builds a SaveProductForTTUseCase for Koin. It hands the use case a remote and a local
 * product-for-TT repository, both resolved from the given scope. The object keeps no state, so
 * each invoke simply constructs a new use case.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SaveProductForTTUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveProductForTTUseCaseFactory : (Scope, DefinitionParameters) -> SaveProductForTTUseCase {
    /**
     * Arguments are positional, so the remote repository must stay first to match the constructor.
     * Resolution uses no qualifier and no parameters, and the incoming param is never read.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SaveProductForTTUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = ProductForTtByChannelRemoteRepository::class
            ),
            scope.get(qualifier = null, parameters = null, clazz = ProductForTtByChannelRepository::class)
        )
}
