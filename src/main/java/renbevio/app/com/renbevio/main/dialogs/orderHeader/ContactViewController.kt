/*
 * Wraps a spinner: it builds an ArrayAdapter from the data strings and hands selection and
 * validation to an obligate or optional handler chosen by isObligate.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.widget.ArrayAdapter
import android.widget.Spinner
import renbevio.app.com.renbevio.R

class ContactViewController(
    private val spinnerView:Spinner,
    private val selectionPosition:Int = -1,
    private val isObligate:Boolean,
    private val data: List<String>,
    private val adapterResLayout:Int = R.layout.spinner_item_order_header
):ContactViewHandler {
    /**
     * Created on first use, after the constructor values are set.
     */
    val handler: ContactViewHandler by lazy {
        if (isObligate) ObligateFilledSpinner(spinnerView)
        else OptionalFilledSpinner(spinnerView)
    }

    private val adapter = ArrayAdapter(spinnerView.context,adapterResLayout,data)


    /**
     * Attaches the adapter before delegating, so the handler's setSelection has items to pick
     * from.
     */
    override fun select(position: Int) {
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerView.adapter = adapter
        handler.select(position)
    }

    override fun isValid() = handler.isValid()
}
