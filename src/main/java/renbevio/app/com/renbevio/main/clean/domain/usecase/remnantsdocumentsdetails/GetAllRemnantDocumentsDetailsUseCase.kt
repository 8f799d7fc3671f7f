/*
 * Hands out the details repository's Flow of detail record lists unchanged; execute neither
 * suspends nor launches anything, so collecting the Flow and choosing a dispatcher are left to the
 * caller.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository

import kotlinx.coroutines.flow.Flow

class GetAllRemnantDocumentsDetailsUseCase(private val repo: RemnantDocumentsDetailsRepository) {

    fun execute(): Flow<List<RemnantDocumentsDetailsDomain>> {
        return repo.getAllRemnantDocumentsDetails()
    }

}
