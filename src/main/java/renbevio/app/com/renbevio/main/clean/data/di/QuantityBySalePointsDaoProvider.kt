/*
 * Gives Koin a QuantityBySalePointsDao, reached through a RenbevioRoomDataBase that is itself
 * resolved from the same scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuantityBySalePointsDaoProvider :
    (Scope, DefinitionParameters) -> QuantityBySalePointsDao {

    /**
     * Ignores parameters, and if the database is not defined, scope.get fails and this definition
     * fails with it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuantityBySalePointsDao {
        return scope.get<RenbevioRoomDataBase>().quantityBySalePointsDao()
    }
}
