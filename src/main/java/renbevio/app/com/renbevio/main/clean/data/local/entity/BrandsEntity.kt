/*
 * Defines the Room row for the brands table, keyed by a string id with a nullable name and
 * manufacturer id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on id sits alongside the primary key on the same column, so inserting a
 * duplicate id fails on both.
 */
@Entity(tableName = "brands",
        indices = [Index(value = ["id"], unique = true)])
class BrandsEntity(
        @PrimaryKey
        val id    : String,
        @ColumnInfo(name = "name")
        val name  : String?,
        @ColumnInfo(name = "manufacturer_id")
        val manufacturerId  : String?
) {
    companion object {
        /**
         * SQLite ignores case in table names, so this matches the "brands" table.
         */
        const val TABLE_NAME = "Brands"
    }
}
