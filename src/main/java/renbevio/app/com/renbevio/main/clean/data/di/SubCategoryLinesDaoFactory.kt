package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin throws when no RenbevioRoomDataBase definition is reachable, so resolution fails rather than
 * yielding null.
 */
val subCategoryLinesDaoFactory: Function2<Scope, DefinitionParameters, SubCategoryLinesDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().subCategoryLinesDao()
    }
