/*
 * Creates a product group by handing the domain object straight to the repository and returning
 * the Long its insert gives back.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsRepository

class CreateProductGroupsUseCase(private val repo: ProductGroupsRepository) {

    fun execute(productGroupsDomain: ProductGroupsDomain): Long {
        return repo.insert(productGroupsDomain)
    }
}
