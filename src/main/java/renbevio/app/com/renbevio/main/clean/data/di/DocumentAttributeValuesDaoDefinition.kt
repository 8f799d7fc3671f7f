/*
 * Supplies DocumentAttributeValuesDao to Koin by resolving RenbevioRoomDataBase from the
 * requesting scope and asking it for the DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentAttributeValuesDaoDefinition :
    Function2<Scope, DefinitionParameters, DocumentAttributeValuesDao> {
    /**
     * Koin's get throws if RenbevioRoomDataBase cannot be resolved from this scope, so no DAO is
     * returned then.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).documentAttributeValuesDao()
}
