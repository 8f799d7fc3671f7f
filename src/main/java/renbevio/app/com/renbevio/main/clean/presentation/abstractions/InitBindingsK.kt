/*
 * Declares a read-only binding property whose type each implementer chooses.
 */
package renbevio.app.com.renbevio.main.clean.presentation.abstractions

interface InitBindingsK<T> {
    val binding: T
}
