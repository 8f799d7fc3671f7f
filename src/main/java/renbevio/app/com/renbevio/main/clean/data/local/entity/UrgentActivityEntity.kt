/*
 * Room row keyed by userId alone, so the table holds at most one urgent activity per user.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "urgent_activity")
class UrgentActivityEntity(
    @PrimaryKey val userId: String,
    val date: String,
    val twinsId: String,
    val skUlId: String,
    val skUlType: String,
    val skUlKpiId: String,
    val skUlPlanRatio: Double,
)
