/*
 * Holds a named storage entry that Gson reads from JSON, with its files array parsed into nested
 * FilesResponse objects.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class StorageFilesResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("files")
    val files: List<FilesResponse>
)
