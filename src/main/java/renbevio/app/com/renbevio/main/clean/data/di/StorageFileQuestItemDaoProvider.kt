/*
 * Koin provider for StorageFileQuestItemDao that delegates entirely to the RenbevioRoomDataBase
 * resolved from the given scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageFileQuestItemDaoProvider :
    (Scope, DefinitionParameters) -> StorageFileQuestItemDao {

    /**
     * Throws through scope.get when no database definition is reachable, and parameters are never
     * read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StorageFileQuestItemDao =
        scope.get<RenbevioRoomDataBase>().storageFileQuestItemDao()
}
