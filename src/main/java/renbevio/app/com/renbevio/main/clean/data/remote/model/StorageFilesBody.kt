/*
 * Carries a user GUID, an onlyBySalePoint flag and a list of trade point strings.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class StorageFilesBody(
    val userGuid: String,
    val onlyBySalePoint: Boolean,
    val tradePoints: List<String>
)
