package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PriceHeadersDaoDefinition : Function2<Scope, DefinitionParameters, PriceHeadersDao> {
    /**
     * Resolves the database from the given scope, which must be able to reach an RenbevioRoomDataBase
     * definition.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).priceHeadersDao()
}
