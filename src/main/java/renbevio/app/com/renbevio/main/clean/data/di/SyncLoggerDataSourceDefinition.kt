/*
 * Builds a SyncLoggerDataSource for Koin by wrapping the SyncLoggerDao resolved from the calling
 * scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncLoggerDataSourceDefinition :
    Function2<Scope, DefinitionParameters, SyncLoggerDataSource> {
    /**
     * The parameters go unused, and the DAO must be registered, because scope.get fails if it is
     * missing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SyncLoggerDataSource(scope.get<SyncLoggerDao>())
}
