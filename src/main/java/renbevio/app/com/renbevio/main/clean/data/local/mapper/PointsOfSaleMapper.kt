/*
 * Converts points of sale between the domain model and the database entity, in both directions. It
 * also builds database entities from remote PointsResponse objects, with single-item and list
 * forms of each conversion. The private map() and mapToDBEntity overloads are visible only inside
 * this file, so the same names in other mapper files of this package do not clash.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PointsOfSaleDomain

fun PointsOfSaleDomain.toItemEntity() = map()

fun List<PointsOfSaleDomain>.toItemEntity() = map { it.toItemEntity() }

fun PointsOfSaleEntity.toItem() = map()

fun List<PointsOfSaleEntity>.toItem() = map { it.toItem() }


fun PointsResponse.toItemDBEntity() = mapToDBEntity(this)

fun List<PointsResponse>.toItemDBEntity() = map { it.toItemDBEntity() }

/**
 * Arguments are positional, so this order must match the PointsOfSaleDomain constructor exactly.
 * Adjacent String fields, such as the four address lines, could be swapped without any compile
 * error.
 */
private fun PointsOfSaleEntity.map(): PointsOfSaleDomain {
    return PointsOfSaleDomain(
        id,
        name,
        legalAddress,
        streetAddress,
        address1,
        address2,
        address3,
        address4,
        customerISIS,
        timeInTT,
        recTimeBeg,
        recTimeEnd,
        latitude,
        longitude,
        retailerId,
        assortFormat,
        branchID,
        branchName,
        customer,
        RD,
        RD_ISIS,
        segment,
        recDays,
        recurrence,
        channelSaleID,
        wasVisitThisMonth,
        banner
    )
}

/**
 * This uses the same positional order as the function above, matched against the
 * PointsOfSaleEntity constructor instead.
 */
private fun PointsOfSaleDomain.map(): PointsOfSaleEntity {
    return PointsOfSaleEntity(
        id,
        name,
        legalAddress,
        streetAddress,
        address1,
        address2,
        address3,
        address4,
        customerISIS,
        timeInTT,
        recTimeBeg,
        recTimeEnd,
        latitude,
        longitude,
        retailerId,
        assortFormat,
        branchID,
        branchName,
        customer,
        RD,
        RD_ISIS,
        segment,
        recDays,
        recurrence,
        channelSaleID,
        wasVisitThisMonth,
        banner
    )
}

/**
 * Each nullable text field is stored as an empty string when it is null. timeInTT, the
 * coordinates, recDays, recurrence and banner are passed through unchanged. The lowercase response
 * names assortformat, rd and rdisis fill the assortFormat, RD and RD_ISIS positions.
 * wasVisitThisMonth becomes a Boolean only for the value 1, so 0 or 2 both give false.
 */
private fun mapToDBEntity(item: PointsResponse): PointsOfSaleEntity = with(item){
    PointsOfSaleEntity(
        id,
        name ?: "",
        legalAddress ?: "",
        streetAddress ?: "",
        address1 ?: "",
        address2 ?: "",
        address3 ?: "",
        address4 ?: "",
        customerISIS ?: "",
        timeInTT,
        recTimeBeg ?: "",
        recTimeEnd ?: "",
        latitude,
        longitude,
        retailerId ?: "",
        assortformat ?: "",
        branchID ?: "",
        branchName ?: "",
        customer ?: "",
        rd ?: "",
        rdisis ?: "",
        segment ?: "",
        recDays,
        recurrence,
        channelSaleID ?: "",
        wasVisitThisMonth == 1,
        banner
    )
}
