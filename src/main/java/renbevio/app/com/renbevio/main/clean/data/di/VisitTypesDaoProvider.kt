/*
 * Returns VisitTypesDao for a Koin definition by resolving RenbevioRoomDataBase in the scope and
 * calling its accessor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VisitTypesDaoProvider :
    (Scope, DefinitionParameters) -> VisitTypesDao {

    /**
     * Parameters go unused, and resolution fails if the database has no definition in this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VisitTypesDao {
        return scope.get<RenbevioRoomDataBase>().visitTypesDao()
    }
}
