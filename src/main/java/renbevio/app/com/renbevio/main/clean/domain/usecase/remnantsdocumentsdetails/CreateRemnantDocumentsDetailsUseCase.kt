/*
 * Inserts one remnant documents detail record through the details repository and returns its Long
 * result untouched, with no validation in between.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsDetailsRepository

class CreateRemnantDocumentsDetailsUseCase(private val repo: RemnantDocumentsDetailsRepository) {
    fun execute(domain: RemnantDocumentsDetailsDomain): Long {
        return repo.insert(domain)
    }
}
