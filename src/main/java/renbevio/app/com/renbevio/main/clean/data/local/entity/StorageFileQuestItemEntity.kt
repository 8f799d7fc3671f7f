/*
 * Pairs a storage file ID with a quest item ID, both non-null strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StorageFileQuestItemEntity(
    val storageFileID: String,
    val questItemId: String
) {}
