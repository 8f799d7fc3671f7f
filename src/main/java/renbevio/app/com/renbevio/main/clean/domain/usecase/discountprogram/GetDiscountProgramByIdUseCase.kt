/*
 * Looks up one discount program by id through the repository and hands back its stream unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import kotlinx.coroutines.flow.Flow

class GetDiscountProgramByIdUseCase(
    val repo: DiscountProgramRepository
) {
    /**
     * The flow's element type is nullable, so collectors must cope with null emissions.
     */
    fun execute(discountId: String): Flow<DiscountProgramDomain?> = repo.getById(discountId)
}
