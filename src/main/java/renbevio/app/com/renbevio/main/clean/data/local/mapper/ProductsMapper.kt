/*
 * Converts products both ways between the database entity and the domain model, with no server
 * response mapping. toItemEntity and toItem each delegate to a private map function that copies
 * all thirty fields by name, so an entity converted to the domain and back holds the same values.
 * The list overloads map every element in order, and an empty list gives an empty list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain

fun ProductsDomain.toItemEntity() = this.map()
fun List<ProductsDomain>.toItemEntity() = this.map { it.toItemEntity() }

fun ProductsEntity.toItem() = this.map()
fun List<ProductsEntity>.toItem() = this.map { it.toItem() }

/**
 * Named arguments keep this correct whatever the constructor parameter order is. If a new property
 * with a default value is left out of either map function, it still compiles, but that value is
 * lost in conversion.
 */
private fun ProductsEntity.map() = ProductsDomain(
    productId = this.productId,
    extId = this.extId,
    productName = this.productName,
    subBrandId = this.subBrandId,
    perPack = this.perPack,
    perCase = this.perCase,
    perPall = this.perPall,
    unitWeight = this.unitWeight,
    volume = this.volume,
    shelfLife = this.shelfLife,
    itemTax = this.itemTax,
    license = this.license,
    itemExt = this.itemExt,
    EAN = this.EAN,
    photoName = this.photoName,
    photoChangeDateTime = this.photoChangeDateTime,
    unitFactor = this.unitFactor,
    categoryId = this.categoryId,
    findName = this.findName,
    isNew = this.isNew,
    unitId = this.unitId,
    quantity = this.quantity,
    groupId = this.groupId,
    categoryName = this.categoryName,
    sortId = this.sortId,
    manufacturerId = this.manufacturerId,
    brandId = this.brandId,
    multiplicity = this.multiplicity,
    subCategoryId = this.subCategoryId,
    subCategoryLineId = this.subCategoryLineId
)
//and it is for entity
private fun ProductsDomain.map() = ProductsEntity(
    productId = this.productId,
    extId = this.extId,
    productName = this.productName,
    subBrandId= this.subBrandId,
    perPack = this.perPack,
    perCase = this.perCase,
    perPall = this.perPall,
    unitWeight = this.unitWeight,
    volume = this.volume,
    shelfLife = this.shelfLife,
    itemTax = this.itemTax,
    license = this.license,
    itemExt = this.itemExt,
    EAN = this.EAN,
    photoName = this.photoName,
    photoChangeDateTime = this.photoChangeDateTime,
    unitFactor = this.unitFactor,
    categoryId = this.categoryId,
    findName = this.findName,
    isNew = this.isNew,
    unitId = this.unitId,
    quantity = this.quantity,
    groupId = this.groupId,
    categoryName = this.categoryName,
    sortId = this.sortId,
    manufacturerId = this.manufacturerId,
    brandId = this.brandId,
    multiplicity = this.multiplicity,
    subCategoryId = this.subCategoryId,
    subCategoryLineId = this.subCategoryLineId,
)
