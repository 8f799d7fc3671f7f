/*
 * Passes through the repository's Flow of all points of sale; the list type is nullable, so
 * collectors must check for null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.flow.Flow

class GetAllPointsOfSaleUseCase(private val repo: PointsOfSaleRepository) {
    fun execute(): Flow<List<PointsOfSaleDomain>?> =
        repo.getAllPointsOfSales()
}
