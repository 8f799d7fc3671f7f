/*
 * Holds one invoice record read by Gson from JSON. Each property is bound to its JSON key through
 * @SerializedName, so a Kotlin name can differ in case from its key, as extID does for "extId".
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON becomes null. The amounts invSum and
 * invDebSum are Double, the dates stay as raw strings, and paymentFormId is the only integer.
 */
data class InvoicesResponse(
    @SerializedName("extId")
    val extID: String?,
    @SerializedName("docTypeId")
    val docTypeID: String?,
    @SerializedName("docStatusId")
    val docStatusID: String?,
    @SerializedName("contractHeaderExtId")
    val contractHeaderExtID: String?,
    @SerializedName("invSum")
    val invSum: Double?,
    @SerializedName("invDebSum")
    val invDebSum: Double?,
    @SerializedName("invDate")
    val invDate: String?,
    @SerializedName("invDelayDate")
    val invDelayDate: String?,
    @SerializedName("orderHeaderId")
    val orderHeaderID: String?,
    @SerializedName("employeeExtId")
    val employeeExtID: String?,
    @SerializedName("ttExtId")
    val ttExtID: String?,
    @SerializedName("employeeName")
    val employeeName: String?,
    @SerializedName("clientExtId")
    val clientExtID: String?,
    @SerializedName("clientName")
    val clientName: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("comments")
    val comments: String?,
    @SerializedName("paymentFormId")
    val paymentFormId: Int?,
    @SerializedName("form")
    val form: String?
)
