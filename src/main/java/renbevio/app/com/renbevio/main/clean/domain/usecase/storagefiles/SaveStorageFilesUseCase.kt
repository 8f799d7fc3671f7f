/*
 * Fetches storage folder listings from a remote repository and flattens them into six local
 * tables. saveStorageFiles walks each folder, then each of its files, then each file's ID lists,
 * and collects rows in memory. It then inserts them one repository at a time: folders, files, then
 * the four link tables keyed by file id. When asked, it first empties all six tables.
 * getStorageFilesFromApi only forwards to the remote repository, and the caller passes the success
 * body into saveStorageFiles.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository
import ua.at.tsvetkov.util.logger.Log

class SaveStorageFilesUseCase(
        private val repoRemoteStorageFiles: StorageFilesRemoteRepository,
        private val repoLocalStorageFilesRepository: StorageFilesRepository,
        private val repoLocalStorageFileTTRepository: StorageFileTTRepository,
        private val repoLocalStorageFoldersRepository: StorageFoldersRepository,
        private val repoLocalStorageFileQuestItemRepository: StorageFileQuestItemRepository,
        private val repoLocalStorageFileQuestHeadersRepository: StorageFileQuestHeadersRepository,
        private val repoLocalStorageFileChannelSalesRepository: StorageFileChannelSalesRepository,
) {


    /**
     * Passes the arguments straight to the remote repository with no mapping or error handling, so
     * every NetworkResponse variant reaches the caller unchanged.
     */
    suspend fun getStorageFilesFromApi(token: String, guid: String, onlyBySalePoint: Boolean, pointsIds: List<String>)
            : NetworkResponse<List<StorageFilesResponse>, String> {
        return repoRemoteStorageFiles.getStorageFiles(token, guid, onlyBySalePoint, pointsIds)
    }

    /**
     * Only ever returns true; an exception from any repository call propagates out instead of
     * turning into false.
     */
    suspend fun saveStorageFiles(storageFilesList: List<StorageFilesResponse>, clearTables: Boolean): Boolean {
        // Clearing runs before the empty check, so an empty list with clearTables true leaves all
        // six tables empty and still returns true.
        if (clearTables) clearDataBeforeSave()
        if (storageFilesList.isEmpty()) return true
        val storageFolders = mutableListOf<StorageFoldersEntity>()
        val storageFiles = mutableListOf<StorageFilesEntity>()
        val storageFileTTs = mutableListOf<StorageFileTTEntity>()
        val storageFileQuestItems = mutableListOf<StorageFileQuestItemEntity>()
        val storageFileQuestHeaders = mutableListOf<StorageFileQuestHeadersEntity>()
        val storageFileChannelSales = mutableListOf<StorageFileChannelSalesEntity>()
        // Example: one folder with two files, each having three tts, yields 1 folder row, 2 file
        // rows and 6 TT rows.
        for (storageFolder in storageFilesList) {
            val folderId = storageFolder.id
            storageFolders.add(StorageFoldersEntity(
                    id = folderId,
                    folderName = storageFolder.name
            ))
            for (file in storageFolder.files) {
                val fileId = file.id
                // Each file row carries folderId as its parent key, which links it back to the
                // folder row added just above.
                storageFiles.add(StorageFilesEntity(
                        id = fileId,
                        folderID = folderId,
                        fileName = file.name,
                        begDate = file.begDate,
                        endDate = file.endDate,
                        changeDateTime = file.changeDateTime,
                        relationType = file.relationType,
                ))
                // Each tt value becomes one row keyed by fileId; a value repeated in the list is
                // added here once per occurrence.
                for (tt in file.tts) {
                    storageFileTTs.add(StorageFileTTEntity(storageFileID = fileId, ttExtID = tt))
                }
                for (itemId in file.questsItemIDs) {
                    storageFileQuestItems.add(StorageFileQuestItemEntity(storageFileID = fileId, questItemId = itemId))
                }
                for (header in file.channelSaleIDs) {
                    storageFileQuestHeaders.add(StorageFileQuestHeadersEntity(storageFileID = fileId, questHeaderID = header))
                }
                for (sale in file.channelSaleIDs) {
                    storageFileChannelSales.add(StorageFileChannelSalesEntity(storageFileID = fileId, channelSaleID = sale))
                }
            }
        }
        // The six inserts run only after every list is built, parents first, as separate calls
        // with no transaction around them in this method.
        repoLocalStorageFoldersRepository.insertResponseList(storageFolders)
        repoLocalStorageFilesRepository.insertResponseList(storageFiles)
        repoLocalStorageFileTTRepository.insertResponseList(storageFileTTs)
        repoLocalStorageFileQuestItemRepository.insertResponseList(storageFileQuestItems)
        repoLocalStorageFileQuestHeadersRepository.insertResponseList(storageFileQuestHeaders)
        repoLocalStorageFileChannelSalesRepository.insertResponseList(storageFileChannelSales)
        Log.d("save storageFiles and folders ok")
        return true
    }

    /**
     * Empties the same six tables that saveStorageFiles fills, files first and folders third,
     * unlike the insert order.
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalStorageFilesRepository.clearTable()
        repoLocalStorageFileTTRepository.clearTable()
        repoLocalStorageFoldersRepository.clearTable()
        repoLocalStorageFileQuestItemRepository.clearTable()
        repoLocalStorageFileQuestHeadersRepository.clearTable()
        repoLocalStorageFileChannelSalesRepository.clearTable()
    }

}
