/*
 * Marks an optional spinner. It ignores selection and is always valid.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.widget.Spinner

class OptionalFilledSpinner(val spinnerView: Spinner):ContactViewHandler{
    override fun select(position:Int) {/*nothing*/}
    override fun isValid() = true
}
