/*
 * Requests visit types from SyncReceiveDataApi using only the token.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class VisitTypesRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * The first argument is always a fresh empty hash map.
     */
    suspend fun getVisitTypes(
        token: String
    ) = api.getGetVisitTypes(
        hashMapOf(),
        token
    )
}
