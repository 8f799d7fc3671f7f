/*
 * Hands Koin the ManufacturersDao taken from the RenbevioRoomDataBase that the requesting scope
 * resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManufacturersDaoDefinition : Function2<Scope, DefinitionParameters, ManufacturersDao> {
    /**
     * The database is resolved by its KClass, so it must be resolvable as RenbevioRoomDataBase
     * here or get throws.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).manufacturersDao()
}
