/*
 * Exposes SyncLoggerDao to Koin through the RenbevioRoomDataBase found in the calling scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its Function2 type matches Koin's definition signature, with the scope first and the parameters
 * second.
 */
val syncLoggerDaoFactory: Function2<Scope, DefinitionParameters, SyncLoggerDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().syncLoggerDao()
    }
