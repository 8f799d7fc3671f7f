package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentAttributesDaoDefinition :
    Function2<Scope, DefinitionParameters, DocumentAttributesDao> {
    /**
     * Resolves RenbevioRoomDataBase through Koin on each call, so the database definition must be
     * registered before resolution.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).documentAttributesDao()

}
