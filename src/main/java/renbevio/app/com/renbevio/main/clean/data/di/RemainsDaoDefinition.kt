package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin calls this when RemainsDao is requested; a missing RenbevioRoomDataBase definition makes get
 * throw.
 */
internal object RemainsDaoDefinition : Function2<Scope, DefinitionParameters, RemainsDao> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = ((scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).remainsDao())
}
