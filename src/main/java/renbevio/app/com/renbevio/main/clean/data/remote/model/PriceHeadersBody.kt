/*
 * Wraps a list of price header strings in one immutable value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class PriceHeadersBody(
    val priceHeaders: List<String>
)
