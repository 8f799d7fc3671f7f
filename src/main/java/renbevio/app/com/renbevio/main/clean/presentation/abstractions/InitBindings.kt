/*
 * Declares a single no-argument initBindings method for implementers to supply.
 */
package renbevio.app.com.renbevio.main.clean.presentation.abstractions

interface InitBindings {
    fun initBindings()
}
