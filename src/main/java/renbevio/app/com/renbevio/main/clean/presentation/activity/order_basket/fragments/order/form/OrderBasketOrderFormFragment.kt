/*
 * Shows one form's product list from the basket. The "form" argument chooses which LiveData of the
 * ViewModel shared with the host activity to observe. Each emitted list fully replaces the
 * adapter's items. If the argument is missing or is neither "I" nor "II", nothing is observed and
 * the list stays empty.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import renbevio.app.com.renbevio.databinding.OrderBasketOrderFormFragmentBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketProductsAdapter
import renbevio.app.com.renbevio.main.services.ErrorHandler

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderBasketOrderFormFragment : Fragment() {
    private lateinit var binding: OrderBasketOrderFormFragmentBinding
    /**
     * Scoped to the host activity, so sibling fragments see the same product LiveData.
     */
    private val vm: OrderBasketVM by sharedViewModel()
    private val adapter = BasketProductsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderBasketOrderFormFragmentBinding.inflate(inflater, container, false)
        // A failure while setting up the layout manager is only reported, so the view is still
        // returned.
        try {
            binding.rvProducts.layoutManager = LinearLayoutManager(context)
            binding.rvProducts.setHasFixedSize(false)
        } catch (e: Exception) {
            ErrorHandler.catchError("Exception in Basket.onCreate", e)
        }

        // Runs after binding is assigned, since settingView reads the lateinit binding.
        settingView()
        return binding.root
    }

    private fun settingView() {
        binding.rvProducts.adapter = adapter

        arguments?.getString("form")?.let {
            when (it) {
                "II" -> {
                    // Observing with viewLifecycleOwner removes the observer when the view is
                    // destroyed, so a recreated view does not stack duplicate observers.
                    vm.productsFormII.observe(viewLifecycleOwner, Observer { it ->
                        applyData(it)
                    })
                }
                "I" -> {
                    vm.productsFormI.observe(viewLifecycleOwner, Observer { it ->
                        applyData(it)
                    })
                }
            }
        }
    }

    /**
     * The list is cleared and refilled, then the whole set is redrawn: each emission is treated as
     * the complete list, with no item-level diffing.
     */
    private fun applyData(list: List<BasketElement>) {
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
