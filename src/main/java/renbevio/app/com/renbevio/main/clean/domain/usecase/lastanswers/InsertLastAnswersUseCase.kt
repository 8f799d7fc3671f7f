/*
 * Passes a list of last-answer responses straight to the repository's insertResponseList, with no
 * mapping, filtering or file handling of its own.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers

import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository

class InsertLastAnswersUseCase(private val repo: LastAnswersRepository) {

    fun insertAllData(list: List<LastAnswersResponse>) {
        repo.insertResponseList(list)
    }

}
