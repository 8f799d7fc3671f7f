package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderHeaderDaoDefinition :
    Function2<Scope, DefinitionParameters, OrderHeaderDao> {
    /**
     * Builds OrderHeaderDao from the scope's RenbevioRoomDataBase; Koin's get throws when no database
     * definition is reachable.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        ((scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).orderHeaderDao())
}
