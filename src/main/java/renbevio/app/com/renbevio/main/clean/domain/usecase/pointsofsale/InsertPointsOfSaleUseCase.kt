/*
 * Writes points of sale to the local repository in two ways: one domain object at a time,
 * returning the Long from insert, or a whole list of network response DTOs at once.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository

class InsertPointsOfSaleUseCase(private val repo: PointsOfSaleRepository) {
    fun insertSingle(pointsOfSaleDomain: PointsOfSaleDomain): Long =
        repo.insert(pointsOfSaleDomain)

    fun insertAllData(list: List<PointsResponse>) {
        repo.insertResponseList(list)
    }
}
