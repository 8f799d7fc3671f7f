/*
 * Holds one point record parsed from JSON by Gson, with each property bound to the JSON key in its
 * SerializedName annotation rather than to its Kotlin name, so renaming a property is safe but
 * changing an annotation string breaks parsing.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id and wasVisitThisMonth are declared non-null, but Gson sets fields by reflection, not
 * through this constructor. A key missing from the JSON therefore leaves a String field null and
 * an Int field 0, whatever type is declared here.
 */
data class PointsResponse(
    @SerializedName("ExtID") val id: String,
    @SerializedName("Name") val name: String?,
    @SerializedName("LegalAddress") val legalAddress: String?,
    @SerializedName("StreetAddress") val streetAddress: String?,
    @SerializedName("Latitude") val latitude: Double?,
    @SerializedName("Longitude")val longitude: Double?,
    @SerializedName("ChannelSaleID") val channelSaleID: String?,
    @SerializedName("Address_1")val address1: String?,
    @SerializedName("Address_2")val address2: String?,
    @SerializedName("Address_3")val address3: String?,
    @SerializedName("Address_4")val address4: String?,
    @SerializedName("RecTimeBeg")val recTimeBeg: String?,
    @SerializedName("RecTimeEnd")val recTimeEnd: String?,
    @SerializedName("TimeInTT")val timeInTT: Int?,
    @SerializedName("Customer_ISIS")val customerISIS: String?,
    @SerializedName("Banner")val banner: String?,
    @SerializedName("wasVisitThisMonth")val wasVisitThisMonth: Int,
    @SerializedName("Recurrence")val recurrence: Int?,
    @SerializedName("Assortformat")val assortformat: String?,
    @SerializedName("BranchID")val branchID: String?,
    @SerializedName("BranchName")val branchName: String?,
    @SerializedName("Customer")val customer: String?,
    @SerializedName("RD")val rd: String?,
    @SerializedName("RD_ISIS")val rdisis: String?,
    @SerializedName("RecDays")val recDays: Int?,
    @SerializedName("Segment")val segment: String?,
    @SerializedName("RetailerId")val retailerId: String?
)
