/*
 * Declares local storage for last answers; it inserts network response objects directly and offers
 * two separate clearing operations.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse

interface LastAnswersRepository {
    fun insertResponseList(list: List<LastAnswersResponse>)
    suspend fun clearTable()
    suspend fun clearLastAnswersWithFiles()
}
