/*
 * Koin provider function giving PriceItemsDao, taken from the RenbevioRoomDataBase found in the
 * caller's scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceItemsDaoProvider : (Scope, DefinitionParameters) -> PriceItemsDao {

    /**
     * DefinitionParameters play no part, so the result depends only on the database the scope
     * resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PriceItemsDao {
        return scope.get<RenbevioRoomDataBase>().priceItemsDao()
    }
}
