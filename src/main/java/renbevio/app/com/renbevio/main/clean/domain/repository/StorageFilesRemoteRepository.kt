/*
 * Suspending network fetch of storage files for a GUID with a token, also taking an
 * onlyBySalePoint flag and point IDs, returned as a NetworkResponse of list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface StorageFilesRemoteRepository {
    suspend fun getStorageFiles(token: String, guid:String, onlyBySalePoint: Boolean, pointsIds: List<String>): NetworkResponse<List<StorageFilesResponse>, String>
}
