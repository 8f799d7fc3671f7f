/*
 * Screen for choosing promo discounts for an order: it reads its arguments from the launching
 * intent, lists the view model's discount programs, and saves the choice from the toolbar menu.
 * The adapter reports selection and limit-refresh events through an inner listener that forwards
 * them to the view model. The view model answers through three observed streams that refill the
 * list, redraw it, or close the screen after a save. onCreate keeps a fixed order: arguments,
 * toolbar, then list and observers, and only then the data load.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoDiscountBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.adapter.DiscountAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView

import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoDiscountActivity : RenbevioActivity() {
    companion object {
        /**
         * Passed below as the result code to setResult when a save succeeds, so the caller can
         * recognise this screen's outcome.
         */
        const val ACTIONS_ACTIVITY = 2020
        const val DELIVERY_DATE: String = "delivery_date"
        const val TOTAL_SUM: String = "total_sum"
        const val CUR_TWIN_ID: String = "curTwinId"
        const val CUR_DOC_ID: String = "curDocId"
        const val CUR_PRICE_ID: String = "cur_price_id"
        const val CUR_FORM: String = "cur_form"
        const val RESPITE: String = "respite"
    }

    private val vm: PromoDiscountVM by viewModel()
    private lateinit var binding: ActivityPromoDiscountBinding
    private lateinit var adapter: DiscountAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Created along with the activity and handed to the adapter in settingView, so that adapter
     * callbacks reach vm.
     */
    private val programDiscountListener = PromoDiscountListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoDiscountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = vm

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The intent arguments are read before loadData is called, and settingView registers its
        // observers before that call too.
        vm.loadArguments(intent)
        createActionBar()
        settingView()
        vm.loadData()
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.discount_title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_discounts, menu)
        return true
    }

    private fun settingView() {
        adapter = DiscountAdapter(programDiscountListener, arrayListOf())
        layoutManager = LinearLayoutManager(this)
        binding.rvDiscountList.layoutManager = layoutManager
        binding.rvDiscountList.adapter = adapter

        vm.promoDiscounts.observe(this) { items ->
            adapter.data.run {
                clear()
                addAll(items)
            }
            adapter.notifyDataSetChanged()
            binding.tvDoNotExistPromo.visibility = if (items.size > 0) View.GONE else View.VISIBLE
        }

        vm.savingAction.observe(this) { status ->
            if (status) {
                Toast.makeText(this, R.string.discount_saved, Toast.LENGTH_SHORT).show()
                setResult(ACTIONS_ACTIVITY, Intent())
                finish()
            } else {
                Toast.makeText(this, R.string.discount_save_error, Toast.LENGTH_SHORT).show()
            }
        }

        // This only redraws the rows; the list contents are not replaced here.
        vm.refreshItemLimitsAction.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_save -> {
                // The outcome is handled by the savingAction observer, not here.
                vm.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    inner class PromoDiscountListener : DiscountAdapter.PromoDiscountListener {
        override fun onDiscountSelected(discountId: String, isSelected: Boolean) {
            vm.selectDiscount(discountId, isSelected)
        }

        override fun onRefreshItemLimits(tradePromoDiscountView: TradePromoDiscountView) {
            // The row's data is passed on together with this activity and its fragment manager.
            vm.refreshItemLimits(
                this@PromoDiscountActivity,
                supportFragmentManager,
                tradePromoDiscountView
            )
        }
    }
}
