package renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository

import ua.at.tsvetkov.util.logger.Log

/**
 * задачи класса
 * обратиться к репозиторию для получения списка Типов посещений
 * сохранить полученный список Типов посещений в локальную БД
 */
class SaveVisitTypesUseCase(
    private val repoRemoteVisitTypes: VisitTypesRemoteRepository,
    private val repoLocalVisitTypes: VisitTypesRepository
) {

    /*
       Возвращаем на уровень выше ответ репозитория (Success или ошибку)
        */
    suspend fun getVisitTypesFromApi(token: String): NetworkResponse<List<VisitTypesResponse>, String> =
        repoRemoteVisitTypes.getVisitTypes(token)

    /*
    1. При необходимости очищаем таблицу Типов посещений
    2. Записываем список в БД
     */
    suspend fun saveVisitTypes(visitTypesList: List<VisitTypesResponse>, clearTables: Boolean): Boolean {
        // Clearing runs before the empty check, so clearTables with an empty list leaves the table
        // empty.
        if (clearTables) clearDataBeforeSave()

        if (visitTypesList.isNotEmpty()) {
            val listToSave = mutableListOf<VisitTypesEntity>()

            visitTypesList.forEach {
                val vtDb = mapToVisitTypesDB(it)
                listToSave.add(vtDb)
            }

            // The whole list goes to the repository in one insert call, not item by item.
            repoLocalVisitTypes.insertResponseList(listToSave)

            Log.d("save VisitTypesList ok")
            
        }
        // Every path that gets here returns true, even when nothing was saved.
        return true
    }


    private fun mapToVisitTypesDB(visitTypesItem: VisitTypesResponse): VisitTypesEntity {
        // Only id, name and displayOnMC are copied into the entity.
        return VisitTypesEntity(visitTypesItem.id, visitTypesItem.name, visitTypesItem.displayOnMC)
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalVisitTypes.clearTable()
    }

}
