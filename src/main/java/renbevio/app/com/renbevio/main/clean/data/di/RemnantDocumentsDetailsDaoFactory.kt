/*
 * Provides RemnantDocumentsDetailsDao to Koin by handing creation to the RenbevioRoomDataBase that
 * the given scope resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Any DefinitionParameters passed at lookup are discarded, so only the scope is used.
 */
val remnantDocumentsDetailsDaoFactory: Function2<Scope, DefinitionParameters, RemnantDocumentsDetailsDao> =
    { scope, _ ->
        scope.get<RenbevioRoomDataBase>().remnantDocumentsDetailsDao()
    }
