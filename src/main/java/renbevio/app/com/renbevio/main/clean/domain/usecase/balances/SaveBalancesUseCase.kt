/*
 * Fetches balances for client ids from the remote repository and replaces the local copies with
 * them. Callers first call getBalancesFromApi, then pass the successful body to saveBalances. That
 * method either wipes the whole table or deletes only the rows of clients present in the response,
 * then maps each response to an entity and bulk-inserts the result. The syncFromPoints flag
 * chooses between partial and full clearing.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.balances

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveBalancesUseCase(
		private val repoRemoteBalances: BalancesRemoteRepository,
		private val repoLocalBalances: BalancesRepository
) {

    suspend fun getBalancesFromApi(token: String, clientIds: List<String>):
            NetworkResponse<List<BalancesResponse>, String> =
            repoRemoteBalances.getBalancesByClientsIds(token, clientIds)


    /**
     * Always returns true. On an empty list, clearing still runs, so a full sync with no data
     * leaves the table empty, while a points sync deletes nothing because there are no ids.
     */
    suspend fun saveBalances(balancesList: List<BalancesResponse>, syncFromPoints: Boolean): Boolean {
        // clear data before sync
        if (syncFromPoints) {
            val clientsList = mutableListOf<String>()
            balancesList.forEach {
                // Responses with a null clientExtID add no id for deletion, but they are still
                // mapped and inserted below.
                it.clientExtID?.let { clientExtID ->
                    clientsList.add(clientExtID)
                }
            }
            val distinctList = clientsList.distinct()
            // clears only the data of the received clients
            clearDataByClientsIds(distinctList)
        } else {
            clearDataBeforeSave()
        }

        //save result data
        if (balancesList.isEmpty()) return true
        val balancesDbArray = Array(balancesList.size) {
            mapToBalanceDB(balancesList[it])
        }
        repoLocalBalances.insertResponseList(balancesDbArray.asList())
        Log.d("save BalancesList ok")
        return true
    }


    private fun mapToBalanceDB(balanceResponse: BalancesResponse): BalancesEntity {
        return BalancesEntity(
                employeeExtID = balanceResponse.employeeExtID,
                ttExtID = balanceResponse.ttExtID,
                clientExtID = balanceResponse.clientExtID,
                contractHeaderExtID = balanceResponse.contractHeaderExtID,
                balance = balanceResponse.balance,
                balanceOverdue = balanceResponse.balanceOverdue,
                balanceDate = balanceResponse.balanceDate,
                limitOverdue = balanceResponse.limitOverdue
        )
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalBalances.clearTable()
    }

    private suspend fun clearDataByClientsIds(clientsList: List<String>) {
        // Deletes in batches of at most 999 ids; for example, 2500 ids give chunks of 999, 999 and
        // 502.
        val maxChunckSize = 999
        val chunckedList = clientsList.chunked(maxChunckSize)
        for (i in chunckedList.indices) {
            repoLocalBalances.deleteByClientList(chunckedList[i])
        }
    }
}
