/*
 * Immutable value holder for one contact; only the two identifier fields are non-null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class ContactsDomain (
    val extID: String,
    val twinID: String,
    val fio: String?,
    val position: String?,
    val phone: String?,
    val email: String?,
    val comments: String?,
    val sent: Int?
)
