/*
 * One product line of a remnant document; quantity and sent are nullable.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class RemnantDocumentsDetailsDomain(
    val remnantDocID: String,
    val productId: String,
    val quantity: Double?,
    val sent: Int?
)
