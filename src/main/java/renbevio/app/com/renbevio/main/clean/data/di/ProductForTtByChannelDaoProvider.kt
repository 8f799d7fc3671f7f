/*
 * Turns a Koin scope into ProductForTtByChannelDao by fetching RenbevioRoomDataBase there and
 * calling its accessor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Declared as the plain function type (Scope, DefinitionParameters) -> T, which matches the shape
 * of a Koin definition.
 */
internal object ProductForTtByChannelDaoProvider :
    (Scope, DefinitionParameters) -> ProductForTtByChannelDao {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductForTtByChannelDao {
        return scope.get<RenbevioRoomDataBase>().productForTtByChannelDao()
    }
}
