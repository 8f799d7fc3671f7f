/*
 * Marks a spinner that must be filled. Negative positions leave the selection unchanged.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.widget.Spinner

class ObligateFilledSpinner(private val spinnerView: Spinner):ContactViewHandler{
    override fun select(position: Int) {
        if (position > -1) spinnerView.setSelection(position)
    }

    /**
     * An ArrayAdapter uses the position as the item id, so the first row counts as unfilled.
     */
    override fun isValid() = spinnerView.selectedItemId > 0
}
