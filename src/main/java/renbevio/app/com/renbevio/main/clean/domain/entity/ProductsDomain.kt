/*
 * Immutable product record in which only productId is required and every other attribute is
 * nullable.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * Equality, hashCode and copy cover all thirty constructor properties, so two products sharing a
 * productId but differing in quantity are not equal.
 */
data class ProductsDomain(
    val productId: String,
    val extId: String?,
    val productName: String?,
    val subBrandId: String?,
    val perPack: Double?,
    val perCase: Int?,
    val perPall: Int?,
    val unitWeight: Double?,
    val volume: Int?,
    val shelfLife: Int?,
    val itemTax: Double?,
    val itemExt: String?,
    val license: String?,
    val EAN: String?,
    val photoName: String?,
    val photoChangeDateTime: Double?,
    val unitFactor: Int?,
    val categoryName: String?,
    val findName: String?,
    val isNew: Boolean?,
    val unitId: Int?,
    val quantity: Double?,
    val groupId: String?,
    val categoryId: String?,
    val sortId: Int?,
    val manufacturerId: String?,
    val brandId: String?,
    val multiplicity: Int?,
    val subCategoryId: String?,
    val subCategoryLineId: String?
)
