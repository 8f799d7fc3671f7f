/*
 * Supplies StorageFileQuestHeadersDao to Koin by resolving RenbevioRoomDataBase from the scope and
 * calling the matching accessor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageFileQuestHeadersDaoProvider :
    (Scope, DefinitionParameters) -> StorageFileQuestHeadersDao {

    /**
     * Expression body with no extra logic: parameters are unused, and a missing database
     * definition surfaces as the scope lookup's exception.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): StorageFileQuestHeadersDao = scope.get<RenbevioRoomDataBase>().storageFileQuestHeadersDao()
}
