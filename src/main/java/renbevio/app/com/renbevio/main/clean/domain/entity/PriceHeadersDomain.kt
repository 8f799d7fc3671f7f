/*
 * A price header, pairing an id with its display name.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PriceHeadersDomain(
    val id: String,
    val name: String
)
