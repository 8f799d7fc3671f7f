/*
 * Room table of web roles keyed by id; active is stored as a String.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "web_roles")
class WebRolesEntity(
    @PrimaryKey val id : String,
    val active : String,
    val name : String,
)
