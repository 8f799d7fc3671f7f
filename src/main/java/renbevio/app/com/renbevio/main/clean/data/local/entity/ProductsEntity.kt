/*
 * Holds one product as an immutable value in which only productId is non-null, so every other
 * field, including the three-state isNew, may be absent and must be null-checked.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Equals, hashCode and copy use all 30 constructor fields, so two products are equal only when
 * every field matches.
 */
data class ProductsEntity (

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
