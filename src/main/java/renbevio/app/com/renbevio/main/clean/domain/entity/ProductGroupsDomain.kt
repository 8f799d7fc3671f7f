/*
 * Immutable record of a product group; only id, checkRemains and invisibleInOrder are non-null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class ProductGroupsDomain(
    val id: String,
    val extId: String?,
    val name: String?,
    val color: String?,
    val sortId: Int?,
    val description: String?,
    val checkRemains: Int,
    val invisibleInOrder: Int
)
