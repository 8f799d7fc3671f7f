/*
 * Returns the repository's Flow for the order header with the given String id; the emitted value
 * is nullable, so collectors must handle null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import kotlinx.coroutines.flow.Flow

class GetOrderHeadersByIdUseCase(private val repo: OrderHeaderRepository) {
    fun execute(id: String): Flow<OrderHeaderDomain?> =
        repo.getById(id)
}
