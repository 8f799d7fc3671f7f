/*
 * Pairs an id and name with a mutable isChecked flag, false by default, which also counts in
 * equals and hashCode.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class OrderCommentPatternDomain(
    val id: String,
    val name: String,
    var isChecked: Boolean = false
)
