/*
 * Holds a twin id with optional client and TT external ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TwinsDomain(
    val id: String,
    val clientExtID: String?,
    val ttExtId: String?
)
