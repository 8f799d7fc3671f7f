package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoicesDaoProvider : (Scope, DefinitionParameters) -> InvoicesDao {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): InvoicesDao {
        // Throws if no RenbevioRoomDataBase definition is reachable from this scope;
        // DefinitionParameters go unused.
        return scope.get<RenbevioRoomDataBase>().invoicesDao()
    }
}
