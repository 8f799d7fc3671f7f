/*
 * Looks up one product group by its String id and returns the repository's Flow unchanged; the
 * element type is nullable, so collectors must handle null.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import kotlinx.coroutines.flow.Flow

class GetProductGroupsByIdUseCase (private val repo: ProductGroupsRepository) {

    fun execute(id: String): Flow<ProductGroupsDomain?> {
        return repo.getById(id)
    }
}
