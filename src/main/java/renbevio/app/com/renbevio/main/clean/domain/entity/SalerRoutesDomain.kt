/*
 * Holds one route entry as immutable values: id, ttExtID, routeDate, visited and sync are
 * required, while the two times, timeOnPoint and sortID may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class SalerRoutesDomain(
    val id: Int,
    val arrivalTime: String?,
    val departureTime: String?,
    val timeOnPoint: Int?,
    val ttExtID: String,
    val routeDate: String,
    val sortID: Int?,
    val visited: Int,
    val sync: Int
)
