/*
 * Exposes the repository's flow for the price item with the given id; the emitted value may be
 * null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems

import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository
import kotlinx.coroutines.flow.Flow

class GetPriceItemsByIdUseCase constructor(private val repo: PriceItemsRepository) {

    fun execute(id: String): Flow<PriceItemsDomain?> = repo.getById(id)
}
