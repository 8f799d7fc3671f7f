/*
 * Holds one file record read from JSON by Gson, with each property filled from the key named in
 * its SerializedName annotation.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, including the four string lists. The three date fields are
 * kept as raw strings, and nothing in this class parses or checks them.
 */
data class FilesResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("begDate")
    val begDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("changeDateTime")
    val changeDateTime: String,
    @SerializedName("relationType")
    val relationType: Boolean,
    @SerializedName("tts")
    val tts: List<String>,
    @SerializedName("questsItemIDs")
    val questsItemIDs: List<String>,
    @SerializedName("channelSaleIDs")
    val channelSaleIDs: List<String>,
    @SerializedName("retailerIds")
    val retailerIds: List<String>
)
