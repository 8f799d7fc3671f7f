/*
 * Looks up RenbevioRoomDataBase in the supplied Koin scope and returns its QuestCategoriesDao as
 * this definition's instance.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QuestCategoriesDaoProvider :
    (Scope, DefinitionParameters) -> QuestCategoriesDao {

    /**
     * Only the scope matters here, and the database must be registered before this resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuestCategoriesDao {
        return scope.get<RenbevioRoomDataBase>().questCategoriesDao()
    }
}
