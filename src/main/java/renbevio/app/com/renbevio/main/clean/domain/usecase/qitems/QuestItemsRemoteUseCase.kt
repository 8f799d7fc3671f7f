/*
 * Downloads quest items from the remote repository, either all of them or only those for the given
 * point ids, and stores them in the local repository. There are two save paths.
 * saveAllItemsWithClear empties the table first, so the local data matches a full download.
 * saveAllItems only inserts, which suits a partial by-points download. Each path that returns
 * gives true.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.qitems

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository

import ua.at.tsvetkov.util.logger.Log

class QuestItemsRemoteUseCase(private val repoRemote: QuestItemsRemoteRepository,
                              private val repoLocal: QuestItemsRepository) {



    suspend fun getMyAllQuestItemsFromApi(token:String):
            NetworkResponse<List<QuestItemsResponse>, String> = repoRemote.getQuestItemsAll(token)

    suspend fun getMyAllQuestItemsFromApiByPoints(token:String, pointsIds: List<String> ):
            NetworkResponse<List<QuestItemsResponse>, String> = repoRemote.getQuestItemsByPoints(token, pointsIds)

    /**
     * The table is cleared before the empty check. An empty download therefore leaves the table
     * empty instead of keeping the old rows.
     */
    suspend fun saveAllItemsWithClear(items: List<QuestItemsResponse>): Boolean {
        clearDataBeforeSave()
        if (items.isEmpty()) return true

        repoLocal.insertResponseList(items)

        Log.d("save data ok")
        return true
    }

    /**
     * Nothing is cleared here, so rows for points outside this download stay. Unlike the clearing
     * variant, this is not a suspend function.
     */
    fun saveAllItems(items: List<QuestItemsResponse>): Boolean {
        if (items.isEmpty()) return true
        repoLocal.insertResponseList(items)
        return true
    }


    private suspend fun clearDataBeforeSave(){
        repoLocal.clearTable()
    }
}
