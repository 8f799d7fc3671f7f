/*
 * Passes promo-action requests through to two repositories and keeps no state of its own. Local
 * lookups go to PromoActionsRepositoryI: the actual actions for a document, a single action as a
 * Flow, and an action's unit type. Remaining quotas come over the network through
 * RemainsDiscountOrActionsRemoteRepository. Every result, including a null, is returned unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepositoryI
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository
import renbevio.app.com.renbevio.main.enums.UnitsType

import java.util.Comparator

import kotlinx.coroutines.flow.Flow

class PromoActionUseCase(val repository: PromoActionsRepositoryI,
                         val remainsRepository: RemainsDiscountOrActionsRemoteRepository) {

    /**
     * The list elements may be null as the repository returns them, so callers must filter them
     * before use.
     */
    fun  getActual(twinId: String,
                   deliveryDate: String,
                   docId: String,
                   priceId: String,
                   form: String): List<TradePromoActionEntity?> = repository.getActual(
        twinId,
        deliveryDate,
        docId,
        priceId,
        form
    )

    /**
     * Returns the repository's Flow as is, and callers must collect it to get the action, which
     * may be null.
     */
    fun  getById(id: String,
                   docId: String,
                   priceId: String,
                   form: String):Flow<TradePromoActionEntity?> = repository.getById(
        id,
        docId,
        priceId,
        form
    )



    private fun getPriorityComparator(): Comparator<TradePromoActionEntity>? {
        return Comparator { o1, o2 -> o1.priority.compareTo(o2.priority) }
    }

    /**
     * Returns null when the repository has no unit type for this id.
     */
    fun getPromoUnitType(id: String): UnitsType.UnitType? = repository.getPromoUnitType(id)

    /**
     * Must be called from a coroutine, and the caller checks the returned NetworkResponse for its
     * success or error case.
     */
    suspend fun getItemRemainsAll(
        fullUrl: String,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse?>, String> {
        // The arguments are passed on in the same order. The caller-supplied fullUrl decides which
        // endpoint is hit.
        return remainsRepository.getDiscountOrActionsRemains(
            fullUrl,
            token,
            saler,
            promoaction,
            department
        )
    }


}
