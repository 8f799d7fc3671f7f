/*
 * Inserts one product through the repository and passes back the Long that the repository's insert
 * returns, without any checks.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository

class CreateProductsUseCase(private val repo: ProductsRepository) {

    fun execute(productsDomain: ProductsDomain): Long {
        return repo.insert(productsDomain)
    }
}
