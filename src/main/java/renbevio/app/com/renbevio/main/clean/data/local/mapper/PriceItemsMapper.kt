/*
 * Converts price items between the server response, the database entity and the domain model; each
 * item holds a price header, a product, a price and a promo price. Entity and domain convert both
 * ways by copying all seven fields. Responses convert only into entities, and each list form maps
 * element by element.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceItemsDomain

//for entity
//--------------------PriceItems------------------
fun PriceItemsDomain.toItemEntity() = this.map()
fun List<PriceItemsDomain>.toItemEntity() = this.map { it.toItemEntity() }

fun PriceItemsEntity.toItem() = this.map()
fun List<PriceItemsEntity>.toItem() = this.map { it.toItem() }

fun PriceItemsResponse.toItemDBEntity() = this.mapToDBEntity()
fun List<PriceItemsResponse>.toItemDBEntity() = this.map { it.toItemDBEntity() }

/**
 * The response supplies only ids, so both display names start as null, and toItem later passes
 * those nulls to the domain unchanged.
 */
private fun PriceItemsResponse.mapToDBEntity() = PriceItemsEntity(
        id = id,
        priceHeaderId = priceHeaderId,
        priceHeaderName = null,
        productId = productId,
        productName = null,
        price = price,
        pricePromo = pricePromo,
    )
private fun PriceItemsEntity.map() = PriceItemsDomain(
    id = this.id,
    priceHeaderId = this.priceHeaderId,
    priceHeaderName = this.priceHeaderName,
    productId = this.productId,
    productName = this.productName,
    price = this.price,
    pricePromo = this.pricePromo,
)
private fun PriceItemsDomain.map() = PriceItemsEntity(
    id = this.id,
    priceHeaderId = this.priceHeaderId,
    priceHeaderName = this.priceHeaderName,
    productId = this.productId,
    productName = this.productName,
    price = this.price,
    pricePromo = this.pricePromo,
)
