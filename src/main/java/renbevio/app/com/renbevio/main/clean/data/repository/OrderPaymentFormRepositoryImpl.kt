/*
 * Converts stored payment-form records to and from their domain form around an
 * OrderPaymentFormDataSource. Reads come back as Flows that the repository maps, and writes are
 * converted before they reach the source. All conversion runs through the two private map
 * overloads, and the member extensions only wrap them.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderPaymentFormDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderPaymentFormRepositoryImpl(private val dataSource: OrderPaymentFormDataSource) :
    OrderPaymentFormRepository {
    override fun getAll(): Flow<List<OrderPaymentFormDomain>> =
        dataSource.getAll().map {
            it.toDomain()
        }

    override fun getById(id: Int): Flow<OrderPaymentFormDomain> =
        dataSource.getById(id).map {
            it.toDomain()
        }

    /**
     * The Long that the source returns is passed back unchanged.
     */
    override fun insert(domain: OrderPaymentFormDomain): Long =
        dataSource.insert(domain.toEntity())

    /**
     * Being member extensions, these helpers can only be called where a repository instance is in
     * scope.
     */
    fun OrderPaymentFormDomain.toEntity(): OrderPaymentForm =
        map(this)

    /**
     * Here map takes a lambda, so Kotlin resolves it to the collection map, not to the private
     * overloads.
     */
    fun List<OrderPaymentFormDomain>.toEntity(): List<OrderPaymentForm> =
        map { it.toEntity() }

    fun OrderPaymentForm.toDomain(): OrderPaymentFormDomain =
        map(this)

    fun List<OrderPaymentForm>.toDomain(): List<OrderPaymentFormDomain> =
        map { it.toDomain() }

    /**
     * The two map overloads copy the same five fields in both directions, so a field added to
     * either class must be added to both.
     */
    private fun map(entity: OrderPaymentForm): OrderPaymentFormDomain {
        return OrderPaymentFormDomain(
            id = entity.id,
            extId = entity.extId,
            name = entity.name,
            description = entity.description,
            isDefault = entity.isDefault,
        )
    }

    private fun map(domain: OrderPaymentFormDomain): OrderPaymentForm {
        return OrderPaymentForm(
            id = domain.id,
            extId = domain.extId,
            name = domain.name,
            description = domain.description,
            isDefault = domain.isDefault,
        )
    }
}
