/*
 * Defines the Room row for the clients table. The non-null extID is the primary key, stored in the
 * column "ExtID", and the other client details are nullable text.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * extID is declared without a default value, so every row must supply its key before it is
 * inserted.
 */
@Entity(tableName = "clients")
data class ClientsEntity(
        @PrimaryKey @ColumnInfo(name = "ExtID")
        val extID       : String,
        @ColumnInfo(name = "name")
        val name        : String?,
        val legalAddress: String?,
        val streetAddress: String?,
        val regNumb     : String?,
        val regDate     : String?,
        val subjCode    : String?,
        val bankInfo    : String?
) {
    companion object {
        const val TABLE_NAME = "Clients"
        const val EXT_CLIENT_ID = "ExtID"
    }
}
