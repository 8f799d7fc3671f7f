package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BalancesDaoDefinition : Function2<Scope, DefinitionParameters, BalancesDao> {
    /**
     * Requires RenbevioRoomDataBase to be resolvable here; otherwise Koin's get throws instead of
     * returning a BalancesDao.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).balancesDao()
}
