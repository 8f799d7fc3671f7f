/*
 * Builds the ProductGroupsDao for Koin by asking the scope for RenbevioRoomDataBase and calling
 * its dao accessor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The second lambda argument, DefinitionParameters, is unused.
 */
val productGroupsDaoFactory: Function2<Scope, DefinitionParameters, ProductGroupsDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().productGroupsDao()
    }
