/*
 * Data class, so equals, hashCode and copy cover id, subCategoryId and name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class SubCategoryLinesEntity(
    val id: String,
    val subCategoryId: String,
    val name: String,
)
