/*
 * Data class, so equals, hashCode and copy cover id, categoryId and name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class SubCategoriesEntity(
    val id: String,
    val categoryId: String,
    val name: String,
)
