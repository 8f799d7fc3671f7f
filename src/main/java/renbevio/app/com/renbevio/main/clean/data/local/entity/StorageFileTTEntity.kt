/*
 * Pairs a storage file ID with a TT ext ID, both non-null strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class StorageFileTTEntity(
    val storageFileID: String,
    val ttExtID: String
) {}
