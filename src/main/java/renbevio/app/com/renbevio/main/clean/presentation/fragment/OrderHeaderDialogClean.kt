/*
 * Base dialog that builds a payment form spinner from a Koin-injected view model. Payment forms
 * are requested in onCreate, and a subclass calls initPaymentFormSpinner to observe them. Each
 * emitted list becomes a hint row followed by the form names. The listener maps spinner positions
 * back to payment form ids for the abstract onSelectedPaymentForm. initPaymentFormSpinner reads
 * viewLifecycleOwner, so it has to run after the dialog's view exists.
 */
package renbevio.app.com.renbevio.main.clean.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogOrderHeaderBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain
import renbevio.app.com.renbevio.main.clean.presentation.adapter.SpinnerHintAdapter
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.OrderHeaderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class OrderHeaderDialogClean: DialogFragment() {
    private val orderHeaderViewModel: OrderHeaderViewModel by viewModel()
    protected val binding by lazy { DialogOrderHeaderBinding.inflate(layoutInflater) }

    private var isEditedDoc = false

    abstract fun onSelectedPaymentForm(id: Int?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        orderHeaderViewModel.getPaymentForms()
    }

    fun initPaymentFormSpinner(idEditedDoc: String? = null, selectedId: Int? = null) {
        // Only a non-null, non-empty id sets this flag, and the flag blocks the default-form
        // fallback when the initial position is picked.
        isEditedDoc = idEditedDoc != null && idEditedDoc != ""

        // Each emitted list rebuilds the adapter and listener, and observation ends with the
        // view's lifecycle.
        orderHeaderViewModel.paymentForm.observe(this.viewLifecycleOwner) {
            initPaymentsFormSpinner(it, selectedId)
        }
    }

    private fun initPaymentsFormSpinner(list: List<OrderPaymentFormDomain>, selectedId: Int?) {
        // An empty list leaves the spinner with no adapter at all, not even the hint row.
        if (list.isEmpty()) {
            return
        }

        val arrayValue = list.map { it.name.orEmpty() }.toTypedArray()

        val selectedOrderPaymentFormDomainIndex = getSelectedOrderPaymentFormDomainIndex(list, selectedId)

        binding.sPaymentForm.adapter = getPaymentFormsAdapter(arrayValue).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.sPaymentForm.onItemSelectedListener = getPaymentFormSelectedListener(list)
        // With no index, setSelection is skipped and the spinner stays on the hint row at position
        // 0.
        selectedOrderPaymentFormDomainIndex?.let { binding.sPaymentForm.setSelection(it) }
    }

    private fun getPaymentFormSelectedListener(list: List<OrderPaymentFormDomain>): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Position 0 is the hint, so it yields null; position 2, for example, maps to
                // list[1].id.
                val paymentFormId = if (i == 0) null else {
                    list[i-1].id
                }
                onSelectedPaymentForm(paymentFormId)
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) { }
        }
    }

    private fun getPaymentFormsAdapter(list: Array<String>): ArrayAdapter<String> {
        val newList = list.toMutableList()
        // The hint at index 0 gives the adapter list.size + 1 entries and shifts every real form
        // by one.
        newList.add(0, this.resources.getString(R.string.select_payment_form))
        return SpinnerHintAdapter(this.requireContext(), R.layout.spinner_item_order_header, newList.toTypedArray())
    }

    // Spinner positions are shifted by one because of the hint item at position 0
    private fun getSelectedOrderPaymentFormDomainIndex(list: List<OrderPaymentFormDomain>, selectedId: Int?): Int? {
        // A selectedId of 0 selects the hint row directly; otherwise an id found at list index 2
        // becomes position 3, and a missing id falls through.
        val i: Int? = if (selectedId == 0) {
            0
        } else if (selectedId == null) {
            null
        } else {
            val index = list.indexOfFirst {
                it.id == selectedId
            }
            if (index == -1) null else index + 1
        }
        if (i != null) return i

        // When several forms are default, the last one wins; edited documents get no fallback.
        return if (!isEditedDoc) {
            val index = list.indexOfLast {
                it.isDefault
            }
            if (index == -1) null else index + 1
        } else {
            null
        }
    }
}
