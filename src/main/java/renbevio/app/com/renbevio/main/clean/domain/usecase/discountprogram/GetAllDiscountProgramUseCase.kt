/*
 * Exposes the repository's stream of all discount programs as a use case.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import kotlinx.coroutines.flow.Flow

class GetAllDiscountProgramUseCase(
    val repo: DiscountProgramRepository
) {
    /**
     * The discountId argument is not passed on, so each call returns the stream from getAll.
     */
    fun execute(discountId: String): Flow<List<DiscountProgramDomain>> = repo.getAll()
}
