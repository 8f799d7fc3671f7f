/*
 * Fetches one product by String id as a Flow from the repository; the element is nullable, so
 * collectors must handle null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import kotlinx.coroutines.flow.Flow

class GetProductsByIdUseCase (private val repo: ProductsRepository) {

    fun execute(id: String): Flow<ProductsDomain?> {
        return repo.getById(id)
    }
}
