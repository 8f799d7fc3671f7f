package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition: looks up RenbevioRoomDataBase in the scope and hands out its BrandsDao.
 */
internal object BrandsDaoDefinition : Function2<Scope, DefinitionParameters, BrandsDao> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).brandsDao()
}
