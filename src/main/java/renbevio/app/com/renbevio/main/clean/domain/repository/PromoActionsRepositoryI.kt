/*
 * Looks up promo actions as TradePromoActionEntity: getActual returns a plain list chosen by twin,
 * delivery date, document, price and form, getById streams one match or null, and getPromoUnitType
 * maps an ID to a UnitType.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow

interface PromoActionsRepositoryI {

    fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        priceId: String,
        form: String
    ): List<TradePromoActionEntity>

    fun getById(id: String, docId: String, priceId: String, form: String): Flow<TradePromoActionEntity?>

    fun getPromoUnitType(id: String): UnitsType.UnitType
}
