/*
 * Inserts downloaded quest item responses through QuestItemsRepository. Nothing here clears old
 * rows first, unlike QuestItemsRemoteUseCase.saveAllItemsWithClear.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.qitems

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository

class InsertQuestItemsUseCase(private val repo : QuestItemsRepository)  {

    fun insertAllData(list: List<QuestItemsResponse>){
        repo.insertResponseList(list)
    }

}
