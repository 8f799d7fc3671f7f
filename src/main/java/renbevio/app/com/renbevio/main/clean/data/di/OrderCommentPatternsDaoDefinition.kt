package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Object implementing Function2 so Koin accepts it as the definition; RenbevioRoomDataBase must
 * resolve from this scope.
 */
internal object OrderCommentPatternsDaoDefinition :
    Function2<Scope, DefinitionParameters, OrderCommentPatternsDao> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ) = (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).orderCommentPatternsDao()

}
