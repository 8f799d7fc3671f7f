/*
 * Gson fills this class from one JSON balance record, matching keys by @SerializedName rather than
 * by property name.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so each value stays null when its key is missing from the JSON.
 */
data class BalancesResponse(
    @SerializedName("employeeExtId")
    val employeeExtID: String?,
    @SerializedName("ttExtId")
    val ttExtID: String?,
    @SerializedName("clientExtId")
    val clientExtID: String?,
    @SerializedName("contractHeaderExtId")
    val contractHeaderExtID: String?,
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("balanceOverdue")
    val balanceOverdue: Double?,          //просроченная задолженность
    @SerializedName("balanceDate")
    val balanceDate: String?,
    @SerializedName("limitOverdue")
    val limitOverdue: Boolean?
)
