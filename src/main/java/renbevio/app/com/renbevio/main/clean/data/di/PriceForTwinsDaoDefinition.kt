/*
 * Provides PriceForTwinsDao for Koin: the scope resolves RenbevioRoomDataBase and the DAO comes
 * from it.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements Function2 so it has the shape of a Koin definition that takes a scope and parameters.
 */
internal object PriceForTwinsDaoDefinition :
    Function2<Scope, DefinitionParameters, PriceForTwinsDao> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).priceForTwinsDao()
}
