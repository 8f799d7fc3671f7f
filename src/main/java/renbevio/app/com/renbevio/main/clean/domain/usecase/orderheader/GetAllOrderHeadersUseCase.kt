/*
 * Passes the repository's Flow of all order headers to the caller unchanged; this use case adds no
 * filtering, mapping or error handling.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import kotlinx.coroutines.flow.Flow

class GetAllOrderHeadersUseCase(private val repo: OrderHeaderRepository) {
    fun execute(): Flow<List<OrderHeaderDomain>> =
        repo.getAllOrderHeaders()
}
