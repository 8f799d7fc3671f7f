/*
 * Declares local storage for last-answer file rows: bulk insert and clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswerFilesEntity

interface LastAnswerFilesRepository {
    fun insertResponseList(list: List<LastAnswerFilesEntity>)
    suspend fun clearTable()
}
