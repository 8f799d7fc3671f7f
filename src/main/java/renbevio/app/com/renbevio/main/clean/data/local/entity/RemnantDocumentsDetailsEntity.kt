/*
 * Holds one product line of a remnant document, with an optional quantity and sent flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class RemnantDocumentsDetailsEntity(
    val remnantDocID: String,
    val productId: String,
    val quantity: Double?,
    val sent: Int?
)
