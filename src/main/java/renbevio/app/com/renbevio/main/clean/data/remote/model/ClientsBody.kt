/*
 * Wraps a mutable list of client strings, so holders can change it in place.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class ClientsBody(
    val clients: MutableList<String>
)
