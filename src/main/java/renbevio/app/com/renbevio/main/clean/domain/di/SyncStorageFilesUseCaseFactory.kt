/*
 * Builds a SyncStorageFilesUseCase for Koin around the SaveStorageFilesUseCase from the scope, so
 * all of that use case's seven repositories must also resolve.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncStorageFilesUseCaseFactory : (Scope, DefinitionParameters) -> SyncStorageFilesUseCase {
    /**
     * Lookup uses Koin's default qualifier and parameters, and param is ignored.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SyncStorageFilesUseCase(
            scope.get( clazz = SaveStorageFilesUseCase::class)
        )
}
