/*
 * Inserts one price item through the repository and returns the Long result of that insert to the
 * caller unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems

import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository

class CreatePriceItemsUseCase constructor(private val repo: PriceItemsRepository) {

    fun execute(priceItemsDomain: PriceItemsDomain): Long =
        repo.insert(priceItemsDomain)
}
