/*
 * Downloads the product catalogue from the remote repository and writes it into four local tables.
 * The response is a tree of manufacturers holding brands, brands holding sub-brands and sub-brands
 * holding products. saveAllData walks this tree depth first. It inserts each sub-brand's products
 * as soon as it reaches them, and it collects manufacturer, brand and sub-brand rows in lists that
 * are inserted together after the walk. Each product row carries the ids of its parents so the
 * tables can be joined later, and saveProducts can empty all four tables before writing.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsForResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository
import ua.at.tsvetkov.util.logger.Log
import java.util.Locale

class ProductsForTraditionalInsertUseCase (
    private val repoRemoteProducts: ProductsRemoteRepository,
    private val repoLocalProducts: ProductsRepository,
    private val repoLocalManufacturers: ManufacturersRepository,
    private val repoLocalBrands: BrandsRepository,
    private val repoLocalSubBrands: SubBrandsRepository,
) {

    /**
     * Passes the token, user guid and url straight through; the caller must branch on the
     * NetworkResponse subtype, and a success may still carry a null list.
     */
    suspend fun getAllProductsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ProductsResponse>?, String>{
        return repoRemoteProducts.getProducts(token, userGuid, url)
    }

    /**
     * Returns true whenever it finishes, including for an empty list, so failures reach the caller
     * only as exceptions thrown by the repositories.
     */
    suspend fun saveProducts(productsList: List<ProductsResponse>, clearTables: Boolean): Boolean {
        // Clearing runs before the empty check, so an empty list with clearTables set still leaves
        // all four tables empty.
        if (clearTables)
            clearDataBeforeSave()
        if (productsList.isEmpty())
            return true
        saveAllData(productsList)
        Log.d("save all products data ok")
        return true
    }

    private fun saveAllData(manufacturesList: List<ProductsResponse>) {
        Log.d("start insert")
        val manufacturers = mutableListOf<ManufacturersEntity>()
        val brands = mutableListOf<BrandsEntity>()
        val subBrands = mutableListOf<SubBrandsEntity>()
        // Example: one manufacturer with two brands of three sub-brands each gives one
        // manufacturer row, two brand rows, six sub-brand rows and six product batch inserts.
        manufacturesList.forEach { manufacturer ->
            val manufacturerId = manufacturer.manufacturerId
            // A null manufacturer id skips only the manufacturer row; its brands and products are
            // still saved, carrying a null manufacturer id.
            if (manufacturerId != null) {
                manufacturers.add(
                    ManufacturersEntity(
                        manufacturer.manufacturerId,
                        manufacturer.manufacturerName
                    )
                )
            }
            manufacturer.brands.forEach { brand ->
                val brandId = brand.brandId
                // As with manufacturers, a null brand id drops only the brand row, and its
                // sub-brands and products then store null as their brand id.
                if (brandId != null) {
                    brands.add(
                        BrandsEntity(
                            brand.brandId,
                            brand.brandName,
                            manufacturerId
                        )
                    )
                }
                // Products are inserted here even when the sub-brand id is null, in which case
                // they carry null as their sub-brand id.
                brand.subBrands.forEach { subBrand ->
                    val subBrandId = subBrand.subBrandId
                    if (subBrandId != null) {
                        subBrands.add(
                            SubBrandsEntity(
                                subBrand.subBrandId,
                                subBrand.subBrandName,
                                brandId
                            )
                        )
                    }
                    repoLocalProducts.insertProductsListEntity(
                        subBrand.products.map {
                            mapToProductEntity(
                                manufacturerId,
                                brandId,
                                subBrandId,
                                it)
                        }
                    )
                }
            }

        }
        // These three batches are written only after every product batch, in manufacturer, brand,
        // sub-brand order.
        repoLocalManufacturers.insertResponseList(manufacturers)
        repoLocalBrands.insertResponseList(brands)
        repoLocalSubBrands.insertResponseList(subBrands)
        Log.d("finish insert")
    }

    private fun mapToProductEntity(
        manufacturerId: String?,
        brandId: String?,
        subBrandId: String?,
        item: ProductsForResponse): ProductsEntity {
        // Arguments are positional, so their order must match the ProductsEntity constructor;
        // positions with no response field get a constant 0, 0.0 or empty string, and upper-casing
        // the name with Locale.ROOT gives the same result on every device, so "Cola" becomes
        // "COLA".
        return ProductsEntity(
            item.productId,
            item.extId,
            item.productName,
            subBrandId,
            item.qntPerPack,
            item.qntPerCase,
            item.qntPerPall,
            0.0,
            0,
            0,
            0.0,
            item.itemExt,
            item.license,
            item.ean,
            item.photoName,
            0.0,
            item.unitFactor?.toInt(),
            "",
            (item.productName as String).toUpperCase(Locale.ROOT),
            item.isNew,
            item.unitId,
            item.quantity,
            item.groupId,
            item.categoryId,
            item.sortId,
            manufacturerId,
            brandId,
            item.multiplicity,
            item.subCategoryId,
            item.subCategoryLineId
        )
    }

    /**
     * Empties products first, then manufacturers, brands and sub-brands, each with its own
     * repository call.
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalProducts.clearTable()
        repoLocalManufacturers.clearTable()
        repoLocalBrands.clearTable()
        repoLocalSubBrands.clearTable()
    }

}
