/*
 * Maps twin records, each holding id, clientExtID and ttExtId, among the network response, the
 * database entity and the domain model. Every conversion copies these three fields one to one. A
 * response converts only into an entity, and the list overloads convert element by element in
 * order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain

fun TwinsDomain.toItemEntity(): TwinsEntity {
    return this.map()
}

fun List<TwinsDomain>.toItemEntity(): List<TwinsEntity> {
    return this.map {
        it.toItemEntity()
    }
}

fun TwinsEntity.toItem(): TwinsDomain {
    return this.map()
}

fun List<TwinsEntity>.toItem(): List<TwinsDomain> {
    return this.map {
        it.toItem()
    }
}

fun TwinsResponse.toItemDBEntity(): TwinsEntity {
    return this.mapToDBEntity()
}

fun List<TwinsResponse>.toItemDBEntity(): List<TwinsEntity> {
    return this.map {
        it.toItemDBEntity()
    }
}

/**
 * Unlike the route response mapping, id is carried over from the response, and the response's
 * ttExtID is stored under the entity's ttExtId spelling.
 */
private fun TwinsResponse.mapToDBEntity(): TwinsEntity {
    return TwinsEntity(
        id = this.id,
        clientExtID = this.clientExtID,
        ttExtId = this.ttExtID
    )
}

private fun TwinsEntity.map(): TwinsDomain {
    return TwinsDomain(
        id = this.id,
        clientExtID = this.clientExtID,
        ttExtId = this.ttExtId
    )
}

private fun TwinsDomain.map(): TwinsEntity {
    return TwinsEntity(
        id = this.id,
        clientExtID = this.clientExtID,
        ttExtId = this.ttExtId
    )
}
