/*
 * Works like PromoActionUseCase, but for discount programs, and passes each call straight on to a
 * repository. Reads come from DiscountProgramRepository: either every actual discount, or only
 * those marked for auto use, for a document and form. Selected discounts are written back through
 * saveAll. Remaining quotas are fetched with the same remote repository call that promo actions
 * use.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CodaQuotesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsDiscountOrActionsRemoteRepository

class PromoDiscountUseCase (val repository: DiscountProgramRepository,
                            val remainsRepository: RemainsDiscountOrActionsRemoteRepository) {

    /**
     * Unlike the promo-action lookup, this takes no priceId. Elements of the result may be null.
     */
    fun  getActual(twinId: String,
                   deliveryDate: String,
                   docId: String,
                   form: String): List<TradePromoDiscountEntity?> =
        repository.getActual(twinId, deliveryDate, docId, form)


    /**
     * Takes the same arguments as getActual. The repository does the filtering down to auto-use
     * discounts.
     */
    fun  loadOnlyAutoUse(twinId: String,
                   deliveryDate: String,
                   docId: String,
                   form: String): List<TradePromoDiscountEntity?> =
        repository.loadOnlyAutoUse(twinId, deliveryDate, docId, form)


    /**
     * The Boolean from saveAll is passed back unchanged, so success is whatever the repository
     * reports for this docId and form.
     */
    fun  saveProducts(docId: String,
                      form: String, discounts: List<TradePromoDiscountSaveEntity>):Boolean =
        repository.saveAll(docId, form, discounts);


    /**
     * Identical to PromoActionUseCase.getItemRemainsAll, so one remote call serves both actions
     * and discounts.
     */
    suspend fun getItemRemainsAll(
        fullUrl: String,
        token: String?,
        saler: Long,
        promoaction: Long,
        department: Long
    ): NetworkResponse<List<CodaQuotesResponse?>, String> {
        return remainsRepository.getDiscountOrActionsRemains(
            fullUrl,
            token,
            saler,
            promoaction,
            department
        )
    }
}
