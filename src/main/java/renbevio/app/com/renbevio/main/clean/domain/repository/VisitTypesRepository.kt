/*
 * Contract for the local visit type store: a suspending table wipe and a bulk insert of entity
 * lists.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity

interface VisitTypesRepository {
        suspend fun clearTable()
        fun insertResponseList(list: List<VisitTypesEntity>)
}
