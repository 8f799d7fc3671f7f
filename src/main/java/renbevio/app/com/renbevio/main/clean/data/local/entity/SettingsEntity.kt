/*
 * Room entity storing named settings as text pairs in the Settings table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * name is the primary key, so each setting name has at most one row; value is required and
 * description may be null.
 */
@Entity(tableName = "Settings")
data class SettingsEntity (
    @PrimaryKey
    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "value")
    val value: String,

    @ColumnInfo(name = "description")
    val description: String?
)
