/*
 * Gson decodes one product record from JSON. The record carries identity, naming, packaging
 * counts, dimensions, VAT rate, base price, photo details and grouping by group, category and
 * subcategory. Its JSON keys are camelCase matching the Kotlin names, unlike the capitalised keys
 * of the price rows.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only productId, extId, productName, isCompetitor and isNew are non-null. Every other field is
 * null when its key is absent or null in the JSON, so callers must handle missing values such as
 * quantity or qntPerCase.
 */
data class ProductsForResponse(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("extId")
    val extId: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("unitId")
    val unitId: Int?,
    @SerializedName("itemExt")
    val itemExt: String?,
    @SerializedName("unitFactor")
    val unitFactor: Double?,
    @SerializedName("length")
    val length: Double?,
    @SerializedName("height")
    val height: Double?,
    @SerializedName("vatRate")
    val vatRate: Double?,
    @SerializedName("basePrice")
    val basePrice: Double?,
    @SerializedName("license")
    val license: String?,
    @SerializedName("ean")
    val ean: String?,
    @SerializedName("photoName")
    val photoName: String?,
    @SerializedName("photoChangeDateTime")
    val photoChangeDateTime: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("isCompetitor")
    val isCompetitor: Boolean,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("typeId")
    val typeId: Int?,
    @SerializedName("qntPerPack")
    val qntPerPack: Double?,
    @SerializedName("qntPerCase")
    val qntPerCase: Int?,
    @SerializedName("qntPerPall")
    val qntPerPall: Int?,
    @SerializedName("groupId")
    val groupId: String?,
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("sortId")
    val sortId: Int?,
    @SerializedName("multiplicity")
    val multiplicity: Int?,
    @SerializedName("subCategoryId")
    val subCategoryId: String?,
    @SerializedName("subCategoryLineId")
    val subCategoryLineId: String?
)
