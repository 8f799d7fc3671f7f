/*
 * Wraps the BalancesDataSource resolved from the Koin scope in a BalancesRepositoryImpl, which it
 * returns typed only as BalancesRepository. A BalancesDataSource must therefore be resolvable in
 * the same scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.BalancesDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.BalancesRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BalancesRepositoryFactory :
    (Scope, DefinitionParameters) -> BalancesRepository {
    /**
     * Nothing from defParams reaches the repository, so callers cannot pass arguments through it.
     */
    override fun invoke(scope: Scope, defParams: DefinitionParameters): BalancesRepository =
        BalancesRepositoryImpl(
            scope.get<BalancesDataSource>(),
        )
}
