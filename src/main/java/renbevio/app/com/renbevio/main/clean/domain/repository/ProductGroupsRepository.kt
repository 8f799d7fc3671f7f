/*
 * Local store for product groups: an insert returning a Long, a Flow of all groups, and a Flow
 * lookup by ID that may emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain
import kotlinx.coroutines.flow.Flow

interface ProductGroupsRepository {

    fun insert(domain: ProductGroupsDomain):Long

    fun getAllProductGroups(): Flow<List<ProductGroupsDomain>>
    fun getById(id: String):Flow<ProductGroupsDomain?>

}
