package renbevio.app.com.renbevio.main.businessLayer.helpers

/**
 * An id with its name, as the product filter lists brands and sub-brands.
 */
data class IdName(val id: String, val name: String)
