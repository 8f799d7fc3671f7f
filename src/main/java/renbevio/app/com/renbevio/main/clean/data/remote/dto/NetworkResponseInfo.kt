package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * isOk is stored alongside httpCode, not derived from it; message may be null and defaults to it.
 */
data class NetworkResponseInfo(
    val isOk: Boolean,
    val httpCode: Int,
    val message: String? = null
)
