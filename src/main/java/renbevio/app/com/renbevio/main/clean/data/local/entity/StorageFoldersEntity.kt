/*
 * Holds a folder's id and name, both non-null strings, compared by reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StorageFoldersEntity(
    val id: String,
    val folderName: String
) {}
