/*
 * Room entity for one row of the SalerRoutes table, tying an outlet external id and a route date
 * to arrival and departure times, time on point, sort order and flags.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0, so Room generates the key on insert. The class is not a data class, so
 * instances compare by reference.
 */
@Entity(tableName = "SalerRoutes")
class SalerRoutesEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "arrivalTime")
    val arrivalTime: String?,

    @ColumnInfo(name = "departureTime")
    val departureTime: String?,

    @ColumnInfo(name = "timeOnPoint")
    val timeOnPoint: Int?,

    @ColumnInfo(name = "ttExtID")
    val ttExtID: String,

    @ColumnInfo(name = "routeDate")
    val routeDate: String,

    @ColumnInfo(name = "sortID")
    val sortID: Int?,

    @ColumnInfo(name = "visited")
    val visited: Int,

    @ColumnInfo(name = "sync")
    val sync: Int,

)
