package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores definition parameters and takes ProductsDao from the shared RenbevioRoomDataBase instance.
 */
val productsDaoFactory: Function2<Scope, DefinitionParameters, ProductsDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().productsDao()
    }
