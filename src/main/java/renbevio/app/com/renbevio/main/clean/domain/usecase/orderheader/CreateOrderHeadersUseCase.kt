/*
 * Inserts one order header through the repository and returns the Long that the repository's
 * insert call gives back, with nothing added.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository

class CreateOrderHeadersUseCase(private val repo: OrderHeaderRepository) {
    fun execute(orderHeaderDomain: OrderHeaderDomain): Long =
        repo.insert(orderHeaderDomain)
}
