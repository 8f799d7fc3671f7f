/*
 * Sends storage-file queries to the remote source and returns its result unchanged; the source
 * method has a different name but takes the same four arguments in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.StorageFilesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository

class StorageFilesRemoteRepositoryImpl(private val dataRemoteSource: StorageFilesRemoteSource) : StorageFilesRemoteRepository {

    override suspend fun getStorageFiles(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>
    ) = dataRemoteSource.getStorageFilesBySalePoints(token, guid, onlyBySalePoint, pointsIds)
}
