/*
 * Defines the Room row for the contacts table. Each contact has its own extID key, and twinID is
 * stored in the column "ClientExtID".
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The only columns that cannot be null are extID and twinID, the ClientExtID column.
 */
@Entity(tableName = "contacts")
data class ContactsEntity(
        @PrimaryKey
        val extID   : String,
        @ColumnInfo(name = "ClientExtID")
        val twinID  : String,
        val fio     : String?,
        val position: String?,
        val phone   : String?,
        val email   : String?,
        val comments: String?,
        val sent    : Int?
) {
    companion object {
        const val TABLE_NAME = "Contacts"
        const val VISIT_FROM_ID = "ExtID"
    }
}
