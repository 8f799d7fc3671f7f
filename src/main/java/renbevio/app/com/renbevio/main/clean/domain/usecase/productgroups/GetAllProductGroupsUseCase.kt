/*
 * Exposes every product group as a Flow of lists taken unchanged from the repository, so
 * collectors receive whatever emissions the repository produces.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository
import kotlinx.coroutines.flow.Flow

class GetAllProductGroupsUseCase (private val repo: ProductGroupsRepository) {

    fun execute(): Flow<List<ProductGroupsDomain>> {
        return repo.getAllProductGroups()
    }
}
