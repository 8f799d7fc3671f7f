/*
 * Converts price-header-twin records between the server response, the local database entity and
 * the domain model, copying price header id, twin id and default price unchanged. Each public
 * extension hands off to a private map function, and its list form applies the single-item version
 * to each element in order, so an empty list gives an empty list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeaderTwinDomain

//for entity
//--------------------PriceForTwins------------------
fun PriceHeaderTwinDomain.toItemEntity() = this.map()
fun List<PriceHeaderTwinDomain>.toItemEntity() = this.map { it.toItemEntity() }

fun PriceForTwinsEntity.toItem() = this.map()
fun List<PriceForTwinsEntity>.toItem() = this.map { it.toItem() }

/**
 * A response converts only to the entity here; reaching the domain takes toItemDBEntity followed
 * by toItem.
 */
fun PriceHeaderTwinResponse.toItemDBEntity() = this.mapToDBEntity()
fun List<PriceHeaderTwinResponse>.toItemDBEntity() = this.map { it.toItemDBEntity() }

private fun PriceHeaderTwinResponse.mapToDBEntity() = PriceForTwinsEntity(
    priceHeaderID = priceHeaderId,
    twinID = twinId,
    defaultPrice = defaultPrice,
)
private fun PriceForTwinsEntity.map() = PriceHeaderTwinDomain(
    priceHeaderId = this.priceHeaderID,
    twinId = this.twinID,
    defaultPrice = this.defaultPrice,
)
private fun PriceHeaderTwinDomain.map() = PriceForTwinsEntity(
    priceHeaderID = this.priceHeaderId,
    twinID = this.twinId,
    defaultPrice = this.defaultPrice,
)
