/*
 * Common contract for a spinner's selection and validation policy.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

interface ContactViewHandler {
    fun select(position:Int)
    fun isValid():Boolean
}
