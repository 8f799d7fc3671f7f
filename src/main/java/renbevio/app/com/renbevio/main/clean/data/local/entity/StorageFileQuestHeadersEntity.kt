/*
 * Pairs a storage file ID with a quest header ID, both non-null strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StorageFileQuestHeadersEntity(
    val storageFileID: String,
    val questHeaderID: String
) {}
