package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientsDaoDefinition : Function2<Scope, DefinitionParameters, ClientsDao> {
    /**
     * Resolves RenbevioRoomDataBase by its KClass from the scope and returns the database's
     * ClientsDao.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).clientsDao()
}
