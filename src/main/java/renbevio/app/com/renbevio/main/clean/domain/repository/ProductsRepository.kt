/*
 * Local store for products that takes both ProductsEntity and ProductsDomain: two insert overloads
 * returning a Long, a bulk insert for each type, a suspending clearTable, and Flow reads.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain
import kotlinx.coroutines.flow.Flow

interface ProductsRepository {

    /**
     * Overloaded by parameter type, so callers choose the entity or domain form according to what
     * they hold.
     */
    fun insert(item: ProductsEntity):Long

    fun insert(domain: ProductsDomain):Long

    suspend fun clearTable()

    fun getAllProducts(): Flow<List<ProductsDomain>>

    fun insertProductsList(list: List<ProductsDomain>)

    fun getById(id: String): Flow<ProductsDomain?>

    fun insertProductsListEntity(list: List<ProductsEntity>)

}
