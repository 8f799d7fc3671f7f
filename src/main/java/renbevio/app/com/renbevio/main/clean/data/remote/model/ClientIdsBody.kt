/*
 * Wraps a read-only list of client id strings in one field.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class ClientIdsBody(
    val clientIds: List<String>
)
