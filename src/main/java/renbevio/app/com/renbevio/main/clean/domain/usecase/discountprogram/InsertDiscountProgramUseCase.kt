/*
 * Converts discount-program responses into domain objects and local table rows and writes them
 * through three repositories. save first clears all three stores and then, only if the list is
 * non-empty, inserts each program, then the sale-point rows, then the client rows. Each program
 * carries its own link, order-amount and payment-delay rows, keyed by that program's id. Because
 * of the clearing step, each call to save replaces the stored data instead of merging with it.
 * execute inserts one domain object that has already been built and returns the repository's Long
 * result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountProgramResponseJava
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountsForDelayJava
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountsForOrderJava
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountsSalePointLimits
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LinkDiscountJava
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository

class InsertDiscountProgramUseCase(
    val discountRepository: DiscountProgramRepository,
    val discountClientsRepository: DiscountProgramClientsRepository,
    val discountTtRepository: DiscountProgramTtRepository,
) {

    suspend fun save(discountProgram: List<DiscountProgramResponseJava>) {
        // Clearing runs before the empty check, so save(emptyList()) still leaves all three stores
        // empty.
        clearDataBeforeSave()
        if(discountProgram.isEmpty()) return
        // The nested link, amount and delay lists travel inside each domain object, so they reach
        // the repository together with their program.
        discountProgram.map { mapToDiscountProgramDomain(it) }.forEach {
            discountRepository.insert(it)
        }
        val clientsList = mapToDiscountProgramClients(discountProgram)
        // Sale-point rows come from salePointLimits, which carry the total and used limits, rather
        // than from salePointIds.
        val ttList = mapToDiscountProgramTTWithLimits(discountProgram)
        saveDiscountProgramTTList(ttList)
        saveDiscountProgramClientsList(clientsList)
    }

    /**
     * Nothing is cleared here, so this adds to whatever save stored earlier.
     */
    suspend fun execute(discountProgramDomain: DiscountProgramDomain): Long {
        return discountRepository.insert(discountProgramDomain)
    }

    /**
     * A null nested list becomes an empty list, and a null isAutoUse becomes false. Name, type id,
     * both dates and link item type id are unwrapped with !!, so a null in any of them throws
     * NullPointerException out of save, after clearing has already run.
     */
    private fun mapToDiscountProgramDomain(discountProgram: DiscountProgramResponseJava): DiscountProgramDomain {
        val discountProgramId  = discountProgram.id
        val linkList = discountProgram.linkDiscounts
            ?.map { mapToDiscountProgramLinks(discountProgramId, it) } ?: listOf()
        val orderAmountList = discountProgram.discountsForOrder
            ?.map { mapToDiscountProgramOrderAmountTable(discountProgramId, it)  } ?: listOf()
        val delayList = discountProgram.discountsForDelay
            ?.map { mapToDiscountProgramPaymentDelayTable(discountProgramId, it)  } ?: listOf()
        return DiscountProgramDomain(
            discountProgram.id,
            discountProgram.name!!,
            discountProgram.description,
            discountProgram.discountProgramTypeId!!,
            discountProgram.priority,
            discountProgram.contractHeaderId,
            discountProgram.beginDate!!,
            discountProgram.endDate!!,
            discountProgram.linkItemTypeId!!,
            discountProgram.extId,
            discountProgram.shortName,
            linkList = linkList,
            orderAmountList = orderAmountList,
            delayList = delayList,
            isAutoUse = discountProgram.isAutoUse ?: false
        )
    }

    private fun mapToDiscountProgramLinks(
        discountProgramId : String,
        linkDiscount : LinkDiscountJava
    ) : DiscountProgramLinksTable {
        return DiscountProgramLinksTable(
            linkDiscount.id,
            discountProgramId,
            linkDiscount.discount
        )
    }

    private fun mapToDiscountProgramOrderAmountTable(
        discountProgramId : String,
        discountsForOrder : DiscountsForOrderJava
    ) : DiscountProgramOrderAmountTable {
        // Each row takes the parent program's id as its foreign key. A null sumMin, sumMax or
        // discount throws NullPointerException.
        return DiscountProgramOrderAmountTable(
            discountsForOrder.id,
            discountProgramId,
            discountsForOrder.sumMin!!,
            discountsForOrder.sumMax!!,
            discountsForOrder.discount!!
        )
    }

    // For payment-delay discounts; day bounds arrive as strings.
    private fun mapToDiscountProgramPaymentDelayTable(
        discountProgramId : String,
        discountsForDelay : DiscountsForDelayJava
    ) : DiscountProgramPaymentDelayTable {
        // String.toInt turns "30" into 30, while "30.5" or an empty string throws
        // NumberFormatException.
        return DiscountProgramPaymentDelayTable(
            discountsForDelay.id,
            discountProgramId,
            discountsForDelay.daysMin!!.toInt(),
            discountsForDelay.daysMax!!.toInt(),
            discountsForDelay.discount!!
        )
    }

    private suspend fun saveDiscountProgramClientsList(clientList: List<DiscountProgramClients>) {
        discountClientsRepository.insertList(clientList)
    }

    private fun mapToDiscountProgramClients(discountProgram: List<DiscountProgramResponseJava>) : List<DiscountProgramClients> {
        // Pairs each program id with its client ids and flattens the result, so program A with
        // clients [c1, c2] gives rows (A, c1) and (A, c2). A program with null clientIds
        // contributes no rows.
        return discountProgram.map { it.id to it.clientIds }
            .flatMap { (discountProgramId, list) ->
                (list ?: listOf()).map { clientExtId -> DiscountProgramClients(discountProgramId, clientExtId) }
            }
    }

    private suspend fun saveDiscountProgramTTList(ttList: List<DiscountProgramTT>) {
        discountTtRepository.insertList(ttList)
    }

    private fun mapToDiscountProgramTT(discountProgram: List<DiscountProgramResponseJava>) : List<DiscountProgramTT> {
        return discountProgram.map { it.id to it.salePointIds }
            .flatMap { (discountProgramId, list) ->
                (list ?: listOf()).map { ttExtId -> DiscountProgramTT(discountProgramId, ttExtId) }
            }
    }

    private fun mapToDiscountProgramTTWithLimits(discountProgram: List<DiscountProgramResponseJava>) : List<DiscountProgramTT> {
        // Program A with limits for sale points s1 and s2 yields two rows, each holding that
        // point's totalLimit and usedLimit. A null salePointLimits yields none.
        return discountProgram.map { it.id to it.salePointLimits }
            .flatMap { (discountProgramId, list) ->
                (list ?: listOf<DiscountsSalePointLimits>()).map { item ->
                    DiscountProgramTT(
                        discountProgramId,
                        item.salePointExtId,
                        item.totalLimit,
                        item.usedLimit
                    )
                }
            }
    }

    /**
     * Empties the program, client and sale-point stores in that order.
     */
    private suspend fun clearDataBeforeSave() {
        discountRepository.clearDiscountProgram()
        discountClientsRepository.clearTable()
        discountTtRepository.clearTable()
    }
}
