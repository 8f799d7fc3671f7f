/*
 * Provides StorageFoldersDao for Koin injection through the RenbevioRoomDataBase looked up in the
 * caller's scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageFoldersDaoProvider : (Scope, DefinitionParameters) -> StorageFoldersDao {

    /**
     * Nothing is cached here, so each invocation asks the resolved database for the DAO again.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorageFoldersDao =
        scope.get<RenbevioRoomDataBase>().storageFoldersDao()
}
