/*
 * Pairs a remote remains source with the local remains store. The fetch methods return the network
 * result untouched, and callers pass a Success body into the matching save, which clears old rows
 * before inserting. A full save can wipe the whole table, while a per-stock save wipes only that
 * stock's rows.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository
import ua.at.tsvetkov.util.logger.Log

/**
 * receive remote data and save it to local DB
 */

class RemainsRemoteUseCase(
    private val repoRemoteRemains: RemainsRemoteRepository,
    private val repoLocalRemains: RemainsRepository
) {

    suspend fun getAllRemainsFromApi(
        token: String, userGuid: String
    ): NetworkResponse<List<RemainsResponse>, String> = repoRemoteRemains.getRemainsAll(
        token, userGuid
    )

    suspend fun getAllRemainsFromApiByStockId(
        token: String, userGuid: String, stockId: String
    ): NetworkResponse<List<RemainsResponse>, String> = repoRemoteRemains.getRemainsByStockId(
        token, userGuid, stockId
    )

    /**
     * Clearing runs before the empty check, so clearTables = true with an empty list leaves the
     * table empty; every path returns true.
     */
    suspend fun saveRemains(remainsList: List<RemainsResponse>, clearTables: Boolean): Boolean {
        if (clearTables) clearDataBeforeSave()
        if (remainsList.isEmpty()) return true
        repoLocalRemains.insertResponseList(remainsList)
        Log.d("save data ok")
        return true
    }

    suspend fun saveRemainsByStockId(stockId: String, remainsList: List<RemainsResponse>): Boolean {
        // Runs even for an empty list, so an empty response for stock "A" still removes all of
        // stock A's stored rows.
        clearDataBeforeSaveByStockId(stockId)
        if (remainsList.isEmpty()) return true
        repoLocalRemains.insertResponseList(remainsList)
        Log.d("save data ok")
        return true
    }

    private suspend fun clearDataBeforeSave() = repoLocalRemains.clearTable()

    private suspend fun clearDataBeforeSaveByStockId(stockId: String) =
        repoLocalRemains.clearInfoByStock(stockId)

}
