/*
 * Koin definition that turns the scope's RenbevioRoomDataBase into its LastAnswersDao.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LastAnswersDaoDefinition : Function2<Scope, DefinitionParameters, LastAnswersDao> {
    /**
     * The database is looked up on each invocation; a scope without a RenbevioRoomDataBase
     * definition makes get throw.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters) = ((scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).lastAnswersDao())
}
