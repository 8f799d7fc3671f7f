/*
 * Room entity for the Steps table, one row per step within a stage, with its name, optional
 * questionnaire header and type, and sort position.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Steps")
data class StepsEntity (

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "stepID")
    val stepID: String,

    @ColumnInfo(name = "stageID")
    val stageID: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "questHeaderID")
    val questHeaderID: String?,

    @ColumnInfo(name = "questType")
    val questType: Int?,

    @ColumnInfo(name = "isObligatory")
    val isObligatory: Int,

    @ColumnInfo(name = "sortID")
    val sortID: Int,


    @ColumnInfo(name = "done")
    val done: Int,

    @ColumnInfo(name = "visitTypesIds")
    val visitTypesIds: String,


)
