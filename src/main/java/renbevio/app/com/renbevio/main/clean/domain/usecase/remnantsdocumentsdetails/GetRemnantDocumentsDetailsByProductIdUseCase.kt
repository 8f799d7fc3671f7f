/*
 * Selects detail records by product id through repo.getByProductId and returns a Flow of one
 * nullable record, not a list, so collectors see at most one match per emission.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository

import kotlinx.coroutines.flow.Flow

class GetRemnantDocumentsDetailsByProductIdUseCase(private val repo: RemnantDocumentsDetailsRepository) {
    fun execute( productId: String) : Flow<RemnantDocumentsDetailsDomain?> {
        return repo.getByProductId( productId)
    }
}
