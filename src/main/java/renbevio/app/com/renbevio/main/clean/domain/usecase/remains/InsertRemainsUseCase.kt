/*
 * Passes a list of remains responses straight to the repository's insert, without clearing
 * existing rows first.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository

class InsertRemainsUseCase(
    private val repo: RemainsRepository
) {
    fun insertAllData(list: List<RemainsResponse>) {
        repo.insertResponseList(list)
    }
}
