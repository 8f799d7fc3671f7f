/*
 * Room entity for rows of the RemnantDocumentsDetails table, each holding a quantity and a sent
 * value for one product in one document.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key (remnantDocID, productId) allows one row per product per document, and a
 * second row for the same pair hits the key constraint.
 */
@Entity(tableName = "RemnantDocumentsDetails",primaryKeys = ["remnantDocID", "productId"])
data class ReturnDocumentsDetailsEntity(
    @ColumnInfo(name = "remnantDocID")
    val remnantDocID: String,
    @ColumnInfo(name = "productId")
    val productId: String,
    @ColumnInfo(name = "quantity")
    val quantity: Double,
    @ColumnInfo(name = "sent")
    val sent: Double
)
