/*
 * Holds one point of sale as an immutable value: only id is required, and every other field,
 * including the coordinates, may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * Data-class equality and hashCode compare every field, not just id, so copies that differ in any
 * value are unequal.
 */
data class PointsOfSaleDomain(
    val id: String,
    val name: String?,
    val legalAddress: String?,
    val streetAddress: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    val address4: String?,
    val customerISIS: String?,
    val timeInTT: Int?,
    val recTimeBeg: String?,
    val recTimeEnd: String?,
    val latitude: Double?,
    val longitude: Double?,
    val retailerId: String?,
    val assortFormat: String?,
    val branchID: String?,
    val branchName: String?,
    val customer: String?,
    val RD: String?,
    val RD_ISIS: String?,
    val segment: String?,
    val recDays: Int?,
    val recurrence: Int?,
    val channelSaleID: String?,
    val wasVisitThisMonth: Boolean?,
    val banner: String?,
)
