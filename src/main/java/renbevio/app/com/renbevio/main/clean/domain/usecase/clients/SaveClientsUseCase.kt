/*
 * Fetches client records from a remote repository and writes them into local storage, replacing
 * what was there before. The caller passes the list from getClientsFromApi to saveClients.
 * saveClients always clears old rows before inserting. With syncFromPoints it deletes only rows
 * whose IDs appear in the incoming list; otherwise it wipes the whole table.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.clients

import renbevio.app.com.renbevio.main.clean.data.local.entity.ClientsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ClientsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveClientsUseCase(
    private val repoRemoteClients: ClientsRemoteRepository,
    private val repoLocalClients: ClientsRepository
) {
    suspend fun getClientsFromApi(
        token: String,
        clientsIdList: List<String>
    ): NetworkResponse<List<ClientsResponse>, String> = repoRemoteClients.getClientsByIds(token, clientsIdList)

    /**
     * Always returns true. Clearing runs even when the list is empty, so an empty list with
     * syncFromPoints false leaves the table empty.
     */
    suspend fun saveClients(clientsList: List<ClientsResponse>, syncFromPoints: Boolean): Boolean {
        if (syncFromPoints) {
            // distinct keeps a repeated ID from being sent for deletion twice; for example
            // ["a","a","b"] becomes ["a","b"].
            val clientsIds: List<String> = clientsList.map { it.extID }.distinct()
            clearDataByClientsIds(clientsIds)
        } else {
            clearDataBeforeSave()
        }
        // This check comes after the clearing step on purpose, so the old rows are removed even
        // when there is nothing new to insert.
        if (clientsList.isEmpty()) return true
        val clientsRoomList: List<ClientsEntity> = clientsList.map { mapToClientDB(it) }
        repoLocalClients.insertResponseList(clientsRoomList)
        Log.d("save ClientsList ok")
        return true
    }

    /**
     * Arguments are positional, so their order must match the ClientsEntity constructor
     * parameters.
     */
    private fun mapToClientDB(clientsResponse: ClientsResponse) = ClientsEntity(
            clientsResponse.extID,
            clientsResponse.name,
            clientsResponse.legalAddress,
            clientsResponse.streetAddress,
            clientsResponse.regNumb,
            clientsResponse.regDate,
            clientsResponse.subjCode,
            clientsResponse.bankInfo
    )

    private suspend fun clearDataBeforeSave() {
        repoLocalClients.clearTable()
    }

    private suspend fun clearDataByClientsIds(clientsList: List<String>) {
        // Delete in parts to stay within SQLite's limit of 999 bound variables per query
        val parts = clientsList.chunked(999)
        // For example, 2500 IDs split into parts of 999, 999 and 502, giving three delete calls.
        parts.forEach { part ->
            repoLocalClients.deleteByClientIdList(part)
        }
    }
}
