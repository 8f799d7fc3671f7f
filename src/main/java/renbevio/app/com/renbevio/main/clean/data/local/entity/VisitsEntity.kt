/*
 * Room table of visits keyed by id, with date strings, twin and plan ids, and nullable end reason
 * and type ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "visits")
class VisitsEntity(
    @PrimaryKey val id : String,
    val dateStart : String,
    val dateEnd: String,
    val twinId : String,
    val planId : String,
    val visitEndReasonId : String?,
    val visitTypeId : String?,
)
