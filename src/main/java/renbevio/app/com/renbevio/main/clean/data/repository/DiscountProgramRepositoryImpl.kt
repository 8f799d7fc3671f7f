/*
 * Bridges the discount-program data source and domain types, mapping stored rows to domain or
 * trade-promo entities on read and domain objects to entities on insert. Reads for a document go
 * through getActual, filtered by twin id, delivery date, document id and form. saveAll rewrites
 * the saved products of each discount for one document and form.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.map
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DiscountProgramDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.utils.C
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat

class DiscountProgramRepositoryImpl(
    private val dataSource: DiscountProgramDataSource
) : DiscountProgramRepository {

    override fun getAll(): Flow<List<DiscountProgramDomain>> {
        // Each emitted list is converted with toItem, so collectors get domain objects rather than
        // stored rows.
        return dataSource.getAll().map {
            it.toItem()
        }
    }

    override fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String
    ): List<TradePromoDiscountEntity> {
        // A new SimpleDateFormat is built on every call because that class is not thread-safe and
        // must not be shared between threads; the pattern comes from C.dateTimeFormat.
        val sdf = SimpleDateFormat(C.dateTimeFormat)

        return dataSource.getActual(
            twinId,
            deliveryDate,
            docId,
            form
        ).map {
            it.map(sdf)
        }
    }

    /**
     * Same filters and mapping as getActual; the only difference is the extra true argument passed
     * to the source.
     */
    override fun loadOnlyAutoUse(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String
    ): List<TradePromoDiscountEntity> {
        val sdf = SimpleDateFormat(C.dateTimeFormat)

        return dataSource.getActual(
            twinId,
            deliveryDate,
            docId,
            form,
            true
        ).map {
            it.map(sdf)
        }
    }

    override fun getById(discountId: String): Flow<DiscountProgramDomain> {
        return dataSource.getById(discountId).map { item ->
            item.toItem()
        }
    }

    override suspend fun insert(discountProgramDomain: DiscountProgramDomain): Long {
        return dataSource.insert(discountProgramDomain.toItemEntity())
    }

    /**
     * Returns true only if every discount is processed without an exception.
     */
    override fun saveAll(
        docId: String,
        form: String,
        discounts: List<TradePromoDiscountSaveEntity>
    ): Boolean {
        return try {
            // For each discount, its stored products for this docId and form are removed first, so
            // the later insert replaces them instead of adding to them. Example: discount A is
            // selected with 3 products and discount B is not; A's old rows are deleted and 3 new
            // rows saved, while B's rows are deleted and nothing is saved.
            discounts.forEach { discountEntity ->

                dataSource.removeAllDiscountProducts(
                    docId,
                    discountEntity.id,
                    form
                )

                // Discounts that are not selected stay with no saved products for this document.
                if (discountEntity.isSelectedInOrder) {
                    dataSource.saveSelectedDiscountProducts(discountEntity.discountProducts.map {
                        it.map(
                            docId,
                            discountEntity.id,
                            form
                        )
                    })
                }
            }

            // No transaction is opened here, so discounts processed before a failing one keep
            // their changes when false is returned.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun clearDiscountProgram() {
        dataSource.clearDiscountProgram()
    }
}
