/*
 * Shows a dialog whose switch turns filtering by assortment lists on and off. The switch is kept
 * in step with an OrderDocActivityViewModel that is shared at activity scope. Its LiveData sets
 * the switch, and user toggles are sent back to the view model.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import renbevio.app.com.renbevio.databinding.DialogSortOrderBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel

open class SortOrderDialogClean: DialogFragment() {

    /**
     * Scoped to the hosting activity, so it is the same instance the order activity uses.
     */
    val orderViewModel: OrderDocActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderDocActivityViewModel::class.java)
    }

    val binding: DialogSortOrderBinding by lazy {
        DialogSortOrderBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.root.let { root ->
            initObservers()
            initView()
            return root
        }
    }

    private fun initView() {
        binding.switchAssortmentLists.setOnCheckedChangeListener { _, isChecked ->
            orderViewModel.onChangedFilterByAssortmentList(isChecked)
        }
    }

    private fun initObservers() {
        orderViewModel.assortmentListSwitchPosition.observe(viewLifecycleOwner) {
            // Setting isChecked also fires the listener from initView whenever the state changes,
            // which passes the value back to onChangedFilterByAssortmentList.
            binding.switchAssortmentLists.isChecked = it
        }
    }
}
