package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Same pattern as the other dao factories: the only dependency is RenbevioRoomDataBase, parameters
 * ignored.
 */
val remnantDocumentsDaoFactory: Function2<Scope, DefinitionParameters, RemnantDocumentsDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().remnantDocumentsDao()
    }
