/*
 * Resolves RenbevioRoomDataBase from the passed Koin scope and returns its StorageFilesDao,
 * ignoring any definition parameters.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageFilesDaoProvider : (Scope, DefinitionParameters) -> StorageFilesDao {

    /**
     * The database definition must be loaded in a reachable module, or this lookup throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorageFilesDao =
        scope.get<RenbevioRoomDataBase>().storageFilesDao()
}
