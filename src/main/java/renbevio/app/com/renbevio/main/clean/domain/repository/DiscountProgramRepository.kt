/*
 * Declares discount program storage: Flow reads and a suspending insert of programs, plus blocking
 * calls that look up discounts for a twin, delivery date, document and form, save chosen discounts
 * for a document and form, and a narrower lookup.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity

import kotlinx.coroutines.flow.Flow

interface DiscountProgramRepository {
    fun getAll(): Flow<List<DiscountProgramDomain>>
    fun getById( discountId: String): Flow<DiscountProgramDomain?>
    suspend fun insert(discountProgramDomain: DiscountProgramDomain): Long
    suspend fun clearDiscountProgram()
    /**
     * Returns a plain List rather than a Flow and is not suspend.
     */
    fun getActual(twinId: String, deliveryDate: String, docId: String, form: String): List<TradePromoDiscountEntity>
    /**
     * Takes the same docId and form pair as the lookups, and returns a Boolean.
     */
    fun saveAll(docId: String, form: String, discounts: List<TradePromoDiscountSaveEntity>): Boolean
    fun loadOnlyAutoUse(twinId: String, deliveryDate: String, docId: String, form: String): List<TradePromoDiscountEntity>
}
