/*
 * Holds a quest category's id, name, optional calculation flag and repeating marker.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class QuestCategoriesEntity(
    val id: String,
    val name: String,
    val calcFlag: Int?,
    val isRepeatingCategory: Boolean
)
