/*
 * Wraps one SyncReceiveDataApi call that fetches storage files, packing the request parameters
 * into a StorageFilesBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.StorageFilesBody

class StorageFilesRemoteSource(
    private val  api: SyncReceiveDataApi
) {
    /**
     * The token is passed separately; guid becomes userGuid and pointsIds becomes tradePoints in
     * the body.
     */
    suspend fun getStorageFilesBySalePoints(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>
    )  = api.getStorageFiles(token,
        StorageFilesBody(
            userGuid = guid,
            onlyBySalePoint = onlyBySalePoint,
            tradePoints = pointsIds
        )
    )
}
