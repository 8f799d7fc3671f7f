/*
 * Provides the SyncLoggerRepository for Koin as a SyncLoggerRepositoryImpl over the data source
 * that SyncLoggerDataSourceDefinition builds.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncLoggerDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SyncLoggerRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SyncLoggerRepositoryDefinition :
    Function2<Scope, DefinitionParameters, SyncLoggerRepository> {
    /**
     * The return type is narrowed to the interface, and resolution depends on the
     * SyncLoggerDataSource and its DAO both being registered first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncLoggerRepository =
        SyncLoggerRepositoryImpl(scope.get<SyncLoggerDataSource>())
}
