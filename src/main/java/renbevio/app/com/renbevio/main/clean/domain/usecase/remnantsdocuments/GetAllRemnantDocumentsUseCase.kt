/*
 * Passes on the repository's getAllRemnantDocuments Flow of document lists unchanged, adding no
 * filtering, mapping or dispatcher choice of its own.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository

import kotlinx.coroutines.flow.Flow

class GetAllRemnantDocumentsUseCase(private val repo: RemnantDocumentsRepository) {

    fun execute(): Flow<List<RemnantDocumentsDomain>> {
        return repo.getAllRemnantDocuments()
    }

}
