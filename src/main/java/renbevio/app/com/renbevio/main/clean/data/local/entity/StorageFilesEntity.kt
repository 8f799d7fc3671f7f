/*
 * Holds a file record; dates stay as strings, and relationType can be true, false or null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StorageFilesEntity(
    val id: String,
    val fileName: String,
    val folderID: String,
    val begDate: String,
    val endDate: String,
    val changeDateTime: String,
    val relationType: Boolean?
) {}
