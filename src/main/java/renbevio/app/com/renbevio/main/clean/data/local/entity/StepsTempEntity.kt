/*
 * Room entity class for the StepsTemp table; it declares no fields.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

@Entity(tableName = "StepsTemp")
class StepsTempEntity {
}
