/*
 * Room table Manufacturers, keyed by a non-null string id, with a nullable Name column. TABLE_NAME
 * keeps the annotation and any query text in step.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ManufacturersEntity.TABLE_NAME)
data class ManufacturersEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?
) {
    companion object {
        const val TABLE_NAME = "Manufacturers"
    }
}
