package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StepsDaoProvider : (Scope, DefinitionParameters) -> StepsDao {

    /**
     * Resolution fails unless RenbevioRoomDataBase is registered; any passed parameters are ignored
     * here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StepsDao {
        return scope.get<RenbevioRoomDataBase>().stepsDao()
    }
}
