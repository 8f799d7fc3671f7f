package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StorageFileChannelSalesDaoProvider :
    (Scope, DefinitionParameters) -> StorageFileChannelSalesDao {

    /**
     * Throws if the scope cannot supply RenbevioRoomDataBase; otherwise returns whatever DAO the
     * database exposes, parameters ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): StorageFileChannelSalesDao = scope.get<RenbevioRoomDataBase>().storageFileChannelSalesDao()
}
