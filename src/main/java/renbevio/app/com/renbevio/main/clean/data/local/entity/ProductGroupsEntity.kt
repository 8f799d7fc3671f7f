/*
 * Holds one product group as an immutable value, with equals, hashCode and copy generated from all
 * eight fields.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductGroupsEntity (
    val id: String,
    val extId: String?,
    val name: String?,
    val color: String?,
    val sortId: Int?,
    val description: String?,
    val checkRemains: Int,
    val invisibleInOrder: Int
) {
    companion object {
        /**
         * Compile-time constants, so they can be used in annotations and string templates.
         */
        const val TABLE_NAME = "ProductGroups"
        const val PARENT_ID = "id"
    }
}
