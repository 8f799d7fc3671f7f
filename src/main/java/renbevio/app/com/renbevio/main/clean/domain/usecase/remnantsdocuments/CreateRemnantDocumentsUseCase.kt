/*
 * Saves one remnant document through the repository and hands back the Long that repo.insert
 * returns, with no checks or changes in between.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRepository

class CreateRemnantDocumentsUseCase(private val repo: RemnantDocumentsRepository) {
    fun execute(remnantDocumentsDomain: RemnantDocumentsDomain): Long {
        return repo.insert(remnantDocumentsDomain)
    }
}
