/*
 * Immutable record of an order payment form. isDefault is false unless it is passed.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class OrderPaymentFormDomain(
    val id: Int,
    val extId: String?,
    val name: String?,
    val description: String?,
    val isDefault: Boolean = false
)
