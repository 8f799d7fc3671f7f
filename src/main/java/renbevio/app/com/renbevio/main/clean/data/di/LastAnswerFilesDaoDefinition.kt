package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastAnswerFilesDaoDefinition :
    Function2<Scope, DefinitionParameters, LastAnswerFilesDao> {
    /**
     * Builds the DAO from the database resolved in the scope; fails if RenbevioRoomDataBase has no
     * Koin definition.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = ((scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).lastAnswerFilesDao())
}
