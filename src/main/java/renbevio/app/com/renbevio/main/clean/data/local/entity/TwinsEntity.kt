/*
 * Room table keyed by twin id, with nullable clientExtID and ttExtId columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "twins")
data class TwinsEntity(
    @PrimaryKey val id : String,
    val clientExtID : String?,
    val ttExtId:String?,
)
