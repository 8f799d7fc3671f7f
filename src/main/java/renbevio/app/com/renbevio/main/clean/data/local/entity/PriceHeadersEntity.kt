/*
 * Room table PriceHeaders, whose string key is stored in a column named "Id" through PRICE_EXT_ID
 * while the Kotlin property is id, alongside a nullable Name column.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PriceHeadersEntity.TABLE_NAME)
data class PriceHeadersEntity(
    @PrimaryKey @ColumnInfo(name = PRICE_EXT_ID)
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?
) {
    companion object {
        const val TABLE_NAME = "PriceHeaders"
        const val PRICE_EXT_ID = "Id"
    }
}
