/*
 * Room entity for one row of the RemnantDocuments table: a document header keyed by a string id,
 * with a creation time, comment, sent flag and several external-id columns, every one of them
 * nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Each new instance gets a random UUID string as id unless one is passed, so two objects with the
 * same other fields still differ under data class equality; twinId and ttExtId map to the columns
 * p_twinID and ttExtID.
 */
@Entity(tableName = "RemnantDocuments")
data class RemnantDocumentsEntity(
    @PrimaryKey
    val id: String =  UUID.randomUUID().toString(),
    @ColumnInfo(name = "docTypeID")
    val docTypeID: String?,
    @ColumnInfo(name = "createDate")
    val createDate: Double?,
    @ColumnInfo(name = "p_twinID")
    val twinId: String?,
    @ColumnInfo(name = "ttExtID")
    val ttExtId: String?,
    @ColumnInfo(name = "visitID")
    val visitID: String?,
    @ColumnInfo(name = "comment")
    val comment: String?,
    @ColumnInfo(name = "sent")
    val sent: Int?,
    @ColumnInfo(name = "idPairedOrderFirstForm")
    val idPairedOrderFirstForm: String?,
    @ColumnInfo(name = "idPairedOrderSecondForm")
    val idPairedOrderSecondForm: String?,
    @ColumnInfo(name = "clientExtId")
    val clientExtId: String?,
    @ColumnInfo(name = "warehouseExtId")
    val warehouseExtId: String?,
    @ColumnInfo(name = "priceHeaderExtId")
    val priceHeaderExtId: String?,
    @ColumnInfo(name = "contractExtId")
    val contractExtId: String?
)
