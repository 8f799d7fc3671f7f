/*
 * Exposes promo action queries from the local data source as domain entities. The list query is
 * converted right away and returned as a plain list, while the single-item query stays a flow that
 * is converted on each emission.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.map
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepositoryI
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PromoActionsRepository(private val dataSource: PromoActionsDataSource) : PromoActionsRepositoryI {
    // local
    override fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        priceId: String,
        form: String,
    ): List<TradePromoActionEntity> {
        // The result is a plain List, so this map is the collection operator. It converts each
        // element with the imported mapper before returning.
        return dataSource.getActual(twinId, deliveryDate, docId, priceId, form)
            .map { it.map() }
    }

    override fun getById(
        id: String,
        docId: String,
        priceId: String,
        form: String
    ): Flow<TradePromoActionEntity> {
        // Here the source returns a Flow, so this map is the flow operator and converts each
        // emitted item lazily.
        return dataSource.getById(id, docId, priceId, form).map {
            it.map()
        }
    }

    override fun getPromoUnitType(id: String): UnitsType.UnitType {
        return dataSource.getPromoUnitType(id)
    }
}
