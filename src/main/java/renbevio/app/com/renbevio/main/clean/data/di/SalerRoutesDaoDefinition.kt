package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SalerRoutesDaoDefinition : Function2<Scope, DefinitionParameters, SalerRoutesDao> {
    /**
     * Returns the DAO exposed by RenbevioRoomDataBase; resolution fails with a Koin exception if the
     * database is undefined.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ((scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).salerRoutesDao())
}
