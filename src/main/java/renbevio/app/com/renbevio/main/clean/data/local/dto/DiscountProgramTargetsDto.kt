/*
 * Holds one named target with non-null min, max and discount values.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class DiscountProgramTargetsDto(
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val discount: Double
)
