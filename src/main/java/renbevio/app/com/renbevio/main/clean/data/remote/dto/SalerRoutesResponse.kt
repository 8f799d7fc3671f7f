/*
 * Holds one stop on a route that Gson reads from JSON, with arrival and departure times kept as
 * strings rather than parsed times.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only routeDate and ttExtID are non-nullable; the other keys may be missing from the JSON.
 */
data class SalerRoutesResponse (
    @SerializedName("routeDate")
    val routeDate: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String?,
    @SerializedName("departureTime")
    val departureTime: String?,
    @SerializedName("timeOnPoint")
    val timeOnPoint: Int?,
    @SerializedName("ttSortID")
    val ttSortID: Int?,
    @SerializedName("ttExtID")
    val ttExtID: String
)
