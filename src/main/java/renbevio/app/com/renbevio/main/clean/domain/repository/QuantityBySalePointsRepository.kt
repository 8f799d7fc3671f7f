/*
 * Local store for QuantityBySalePointsEntity rows: a suspending full clear, a plain bulk insert,
 * and suspending deletion of rows for a list of point IDs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity

interface QuantityBySalePointsRepository {
    suspend fun clearTable()
    fun insertResponseList(list: List<QuantityBySalePointsEntity>)
    suspend fun deleteByPointsIdsList(ids: List<String>)
}
