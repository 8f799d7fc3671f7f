/*
 * Room table of users keyed by id, each with a role id, role name and clientExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
class UsersEntity(
    @PrimaryKey val id : String,
    val roleId : String,
    val roleName : String,
    val clientExtId : String,
)
