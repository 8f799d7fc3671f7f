/*
 * Converts price headers, an id and a name, between the server response, the database entity and
 * the domain model. Responses convert only into entities, while entity and domain convert both
 * ways through private map functions. The list forms map each element in order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.PriceHeadersDomain

//for entity
//--------------------PriceHeaders------------------
fun PriceHeadersDomain.toItemEntity() = this.map()
fun List<PriceHeadersDomain>.toItemEntity() = this.map { it.toItemEntity() }

fun PriceHeadersEntity.toItem() = this.map()
fun List<PriceHeadersEntity>.toItem() = this.map { it.toItem() }

fun PriceHeadersResponse.toItemDBEntity() = this.mapToDBEntity()
fun List<PriceHeadersResponse>.toItemDBEntity() = this.map { it.toItemDBEntity() }

/**
 * orEmpty turns a missing name into an empty string before it is stored.
 */
private fun PriceHeadersResponse.mapToDBEntity() = PriceHeadersEntity(
    id = id,
    name = name.orEmpty(),
)
/**
 * orEmpty is applied again on this path, so a null name in the entity also reaches the domain as
 * an empty string.
 */
private fun PriceHeadersEntity.map() = PriceHeadersDomain(
    id = this.id,
    name = this.name.orEmpty(),
)
private fun PriceHeadersDomain.map() = PriceHeadersEntity(
    id = this.id,
    name = this.name,
)
