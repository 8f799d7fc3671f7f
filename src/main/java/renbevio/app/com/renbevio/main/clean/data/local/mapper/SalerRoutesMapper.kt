/*
 * Converts route records between three shapes: the domain model, the database entity and the
 * network response. Domain and entity convert into each other by copying all fields unchanged. A
 * response converts only into an entity, through mapToDBEntity, which renames one field and sets
 * fixed status values instead of reading them from the response. The list overloads apply the
 * single-item conversion element by element and keep the order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain

fun SalerRoutesDomain.toItemEntity(): SalerRoutesEntity {
    return this.map()
}

fun List<SalerRoutesDomain>.toItemEntity(): List<SalerRoutesEntity> {
    return this.map {
        it.toItemEntity()
    }
}

fun SalerRoutesEntity.toItem(): SalerRoutesDomain {
    return this.map()
}

fun List<SalerRoutesEntity>.toItem(): List<SalerRoutesDomain> {
    return this.map {
        it.toItem()
    }
}

/**
 * This is one-way: nothing here turns an entity or a domain object back into a response.
 */
fun SalerRoutesResponse.toItemDBEntity(): SalerRoutesEntity {
    return this.mapToDBEntity()
}

fun List<SalerRoutesResponse>.toItemDBEntity(): List<SalerRoutesEntity> {
    return this.map {
        it.toItemDBEntity()
    }
}

private fun SalerRoutesDomain.map(): SalerRoutesEntity {
    return SalerRoutesEntity(
        id = this.id,
        routeDate = this.routeDate,
        arrivalTime = this.arrivalTime,
        departureTime = this.departureTime,
        timeOnPoint = this.timeOnPoint,
        ttExtID = this.ttExtID,
        sortID = this.sortID,
        visited = this.visited,
        sync = this.sync
    )
}

private fun SalerRoutesEntity.map(): SalerRoutesDomain {
    return SalerRoutesDomain(
        id = this.id,
        routeDate = this.routeDate,
        arrivalTime = this.arrivalTime,
        departureTime = this.departureTime,
        timeOnPoint = this.timeOnPoint,
        ttExtID = this.ttExtID,
        sortID = this.sortID,
        visited = this.visited,
        sync = this.sync
    )
}

/**
 * id is not passed, so the entity constructor's default applies rather than any value from the
 * response.
 */
private fun SalerRoutesResponse.mapToDBEntity(): SalerRoutesEntity {
    return SalerRoutesEntity(
        routeDate = this.routeDate,
        arrivalTime = this.arrivalTime,
        departureTime = this.departureTime,
        timeOnPoint = this.timeOnPoint,
        ttExtID = this.ttExtID,
        sortID = this.ttSortID,
        visited = 0,
        sync = 1
    )
}
