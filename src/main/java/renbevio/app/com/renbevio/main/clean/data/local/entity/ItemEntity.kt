/*
 * Pairs a numeric id with a text description as an immutable value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ItemEntity(val id: Long, val description: String)
