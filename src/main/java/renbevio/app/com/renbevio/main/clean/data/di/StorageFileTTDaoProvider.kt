package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageFileTTDaoProvider :
    (Scope, DefinitionParameters) -> StorageFileTTDao {

    /**
     * Ignores parameters; a missing RenbevioRoomDataBase definition in the scope makes this
     * resolution throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorageFileTTDao =
        scope.get<RenbevioRoomDataBase>().storageFileTTDao()
}
