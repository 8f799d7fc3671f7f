/*
 * Builds a SaveStorageFilesUseCase for Koin from seven repositories resolved in the given scope.
 * One is the remote storage-files source and one is the local storage-files store. The other five
 * are repositories for folders and for files linked to TT, quest items, quest headers and channel
 * sales. The object keeps no state, and all seven must be registered for resolution to succeed.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaveStorageFilesUseCaseFactory : (Scope, DefinitionParameters) -> SaveStorageFilesUseCase {
    /**
     * Arguments are positional, so this sequence must follow the constructor's parameter order
     * exactly. Every lookup is by class alone with no qualifier or parameters, and the incoming
     * param is never read. The trailing comma after the last argument is allowed by Kotlin.
     */
    override fun invoke(scope: Scope, param: DefinitionParameters) =
        SaveStorageFilesUseCase(
            scope.get(
                qualifier = null,
                parameters = null,
                clazz = StorageFilesRemoteRepository::class
            ),
            scope.get(qualifier = null, parameters = null, clazz = StorageFilesRepository::class),
            scope.get(qualifier = null, parameters = null, clazz = StorageFileTTRepository::class),
            scope.get(qualifier = null, parameters = null, clazz = StorageFoldersRepository::class),
            scope.get(qualifier = null, parameters = null, clazz = StorageFileQuestItemRepository::class),
            scope.get(qualifier = null, parameters = null, clazz = StorageFileQuestHeadersRepository::class),
            scope.get(qualifier = null, parameters = null, clazz = StorageFileChannelSalesRepository::class),

        )
}
