/*
 * Holds one document record as immutable values: only id is required, and every other field is
 * nullable, so readers must handle each being absent.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * As a data class, equality, hashCode and copy cover all fourteen constructor properties.
 */
data class RemnantDocumentsDomain(
    val id: String,
    val docTypeID: String?,
    val createDate: Double?,
    val twinId: String?,
    val ttExtId: String?,
    val visitID: String?,
    val comment: String?,
    val sent: Int?,
    val idPairedOrderFirstForm: String?,
    val idPairedOrderSecondForm: String?,
    val clientExtId: String?,
    val warehouseExtId: String?,
    val priceHeaderExtId: String?,
    val contractExtId: String?
)
