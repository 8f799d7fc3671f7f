package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Function2 form of a Koin definition; the DAO comes from the RenbevioRoomDataBase resolved in this
 * scope.
 */
internal object ContractHeadersDaoDefinition :
    Function2<Scope, DefinitionParameters, ContractHeadersDao> {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        (scope.get<RenbevioRoomDataBase>(RenbevioRoomDataBase::class)).contractHeadersDao()
}
