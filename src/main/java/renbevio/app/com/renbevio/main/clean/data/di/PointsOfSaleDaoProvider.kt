/*
 * Resolves RenbevioRoomDataBase from the Koin scope passed in and returns that database's
 * PointsOfSaleDao.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PointsOfSaleDaoProvider :
    (Scope, DefinitionParameters) -> PointsOfSaleDao {

    /**
     * Depends on the database definition existing, because scope.get throws before any DAO is
     * reached if it is missing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PointsOfSaleDao {
        return scope.get<RenbevioRoomDataBase>().pointsOfSaleDao()
    }
}
