/*
 * Room table of visit end reasons keyed by id, each with an extId and a name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "visit_end_reasons")
class VisitEndReasonsEntity(
    @PrimaryKey val id : String,
    val extId : String,
    val name : String,
)
