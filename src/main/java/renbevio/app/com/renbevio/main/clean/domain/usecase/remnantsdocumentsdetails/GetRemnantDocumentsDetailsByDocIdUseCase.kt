/*
 * Selects detail records by document id by delegating to repo.getByDocId, returning a Flow of a
 * single nullable record rather than a list, so callers receive at most one record per emission.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository

import kotlinx.coroutines.flow.Flow

class GetRemnantDocumentsDetailsByDocIdUseCase(private val repo: RemnantDocumentsDetailsRepository) {
    fun execute( docId: String) : Flow<RemnantDocumentsDetailsDomain?> {
        return repo.getByDocId( docId)
    }
}
