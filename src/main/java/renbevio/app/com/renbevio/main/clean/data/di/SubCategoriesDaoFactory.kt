package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves RenbevioRoomDataBase from this scope, so the database must be registered where this scope
 * can see it.
 */
val subCategoriesDaoFactory: Function2<Scope, DefinitionParameters, SubCategoriesDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().subCategoriesDao()
    }
