/*
 * Pairs a product id with a discount that may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class DiscountProgramProductDto(
    val id: String,
    val discount: Double?
)
