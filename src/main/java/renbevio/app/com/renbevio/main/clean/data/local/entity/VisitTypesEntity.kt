/*
 * Room table of visit types keyed by an integer id; name may be null and displayOnMC is a flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "visit_types")
data class VisitTypesEntity(
    @PrimaryKey @ColumnInfo(name = "id")val id : Int,
    @ColumnInfo(name = "name")val name : String?,
    val displayOnMC : Boolean
)
