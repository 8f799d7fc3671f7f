/*
 * Hands the caller the repository's Flow of all order payment forms unchanged, with no mapping or
 * filtering added here.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderpayment

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderPaymentFormRepository
import kotlinx.coroutines.flow.Flow

class OrderPaymentUseCase(private val repo: OrderPaymentFormRepository) {
    fun getAll(): Flow<List<OrderPaymentFormDomain>> =
        repo.getAll()
}
