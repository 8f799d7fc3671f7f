/*
 * Looks up a remnant document by its String id and returns the repository's Flow as is; the
 * element type is nullable, so collectors must handle null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository

import kotlinx.coroutines.flow.Flow

class GetRemnantDocumentsByIdUseCase(private val repo: RemnantDocumentsRepository) {
    fun execute( id: String) : Flow<RemnantDocumentsDomain?> {
        return repo.getById( id)
    }
}
