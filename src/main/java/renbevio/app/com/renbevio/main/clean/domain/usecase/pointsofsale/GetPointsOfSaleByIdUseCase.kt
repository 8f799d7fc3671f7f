/*
 * Returns the repository's Flow for the point of sale with the given String id; unlike the order
 * header lookup, its element is non-null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.flow.Flow

class GetPointsOfSaleByIdUseCase(private val repo: PointsOfSaleRepository) {
    fun execute(id: String): Flow<PointsOfSaleDomain> =
        repo.getById(id)
}
