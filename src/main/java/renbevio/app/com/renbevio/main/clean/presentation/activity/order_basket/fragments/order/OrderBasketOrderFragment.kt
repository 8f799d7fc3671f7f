/*
 * Order step of the basket screen. It shows two tabbed pages, both the same form fragment, told
 * apart by the "form" argument ("I" or "II"), above a list of discount programs. Pages and the
 * pager adapter are built once in onCreate, so they exist before onCreateView attaches them to the
 * pager and the tab strip. The list is filled from the activity-scoped view model's discountViews,
 * observed per view lifecycle.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.OrderBasketOrderFragmentBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.BasketPromoAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.FormViewPagerAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.OrderBasketOrderFormFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderBasketOrderFragment : Fragment() {

    /**
     * Argument key and its two values, stored in each page's arguments so the two page instances
     * can be told apart.
     */
    companion object{
        const val FORM = "form"
        const val FORM_I = "I"
        const val FORM_II = "II"
    }

    private lateinit var adapter: FormViewPagerAdapter
    private lateinit var formIFragment : OrderBasketOrderFormFragment
    private lateinit var formIIFragment : OrderBasketOrderFormFragment

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so other fragments of that
     * activity see the same state.
     */
    private val vm: OrderBasketVM by sharedViewModel()
    private lateinit var binding : OrderBasketOrderFragmentBinding
    private val promoAdapter  = BasketPromoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        formIFragment = OrderBasketOrderFormFragment().apply {
            arguments = Bundle().apply {
                putString(FORM,FORM_I)
            }
        }

        formIIFragment = OrderBasketOrderFormFragment().apply {
            arguments= Bundle().apply {
                putString(FORM,FORM_II)
            }
        }

        // Child fragment manager, because the pages are nested inside this fragment; creating the
        // adapter here keeps it across view recreation.
        adapter= FormViewPagerAdapter(childFragmentManager)
        adapter.apply {
            this.addFragment(formIFragment,getString(R.string.order_basket_order_form_i))
            this.addFragment(formIIFragment, getString(R.string.order_basket_order_form_iI))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderBasketOrderFragmentBinding.inflate(inflater, container, false)

        // The tab strip takes its tab titles from the pager adapter, which are the two form titles
        // passed to addFragment.
        binding.tlForms.setupWithViewPager(binding.vpContent)
        binding.vpContent.adapter = adapter
        binding.viewModel = vm
        settingView()
        return binding.root
    }


    private fun settingView() {
        binding.rvPrograms.layoutManager = LinearLayoutManager(context)
        binding.rvPrograms.adapter = promoAdapter

        vm.discountViews.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list and redraws every row; viewLifecycleOwner ends
            // observation when the view is destroyed.
            promoAdapter.items.clear()
            promoAdapter.items.addAll(it)
            promoAdapter.notifyDataSetChanged()

        }
    }
}
