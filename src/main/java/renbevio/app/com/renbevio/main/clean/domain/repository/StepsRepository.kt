/*
 * Local store for StepsEntity rows with a suspending clearTable and a plain bulk insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity

interface StepsRepository {
    suspend fun clearTable()

    fun insertResponseList(list: List<StepsEntity>)
}
