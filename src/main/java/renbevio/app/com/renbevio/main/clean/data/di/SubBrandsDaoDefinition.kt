/*
 * Koin definition yielding SubBrandsDao from the scope's RenbevioRoomDataBase.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubBrandsDaoDefinition : Function2<Scope, DefinitionParameters, SubBrandsDao> {
    /**
     * Needs RenbevioRoomDataBase reachable from this scope; otherwise Koin's get throws before
     * subBrandsDao is called.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).subBrandsDao()
}
