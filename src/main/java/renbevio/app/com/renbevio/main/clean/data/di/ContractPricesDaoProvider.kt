/*
 * Hands Koin a ContractPricesDao by resolving RenbevioRoomDataBase from the requesting scope and
 * calling its DAO accessor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContractPricesDaoProvider : (Scope, DefinitionParameters) -> ContractPricesDao {

    /**
     * Parameters are unused, and the lookup throws when the scope cannot reach a database
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContractPricesDao {
        return scope.get<RenbevioRoomDataBase>().contractPricesDao()
    }
}
