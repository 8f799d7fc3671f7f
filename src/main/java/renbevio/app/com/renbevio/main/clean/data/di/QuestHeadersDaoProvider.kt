package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestHeadersDaoProvider :
    (Scope, DefinitionParameters) -> QuestHeadersDao {

    /**
     * Fails with the scope's lookup error if RenbevioRoomDataBase has no definition; parameters are
     * unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestHeadersDao {
        return scope.get<RenbevioRoomDataBase>().questHeadersDao()
    }
}
