/*
 * Basket screen for an order: it shows an order tab and a remnants tab in a ViewPager and saves
 * the document after the user confirms. onCreate parses the intent extras into OrderBasketVM
 * before building the fragments, because the remnants fragment takes its document id from the view
 * model. It then sets up the pager and saveStatus observer and only after that calls vm.load. A
 * successful save returns "finish_order" to the caller and closes the screen. A failed save shows
 * the returned text as a toast.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityOrderBasketBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.adapter.BasketViewPagerAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.OrderBasketOrderFragment
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.remnants.OrderBasketRemnantsFragment
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

//Заказ
class OrderBasketActivity : RenbevioActivity() {
    // MVVM
    private val vm: OrderBasketVM by viewModel()

    /**
     * Set in onCreate, before settingActionBar and settingView, which both read it.
     */
    private lateinit var binding: ActivityOrderBasketBinding
    /**
     * Holds the last confirmation dialog so a repeated menu press can dismiss it before showing a
     * new one.
     */
    private var mMaterialDialog: MaterialDialog? = null
    /**
     * Created in onCreate before settingView hands these references to the pager adapter.
     */
    private var orderBasketOrderFragment: OrderBasketOrderFragment? = null
    private var orderBasketRemnantsFragment: OrderBasketRemnantsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        //DataBindingUtil setContentView
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_basket)
        //настройка action bar
        settingActionBar()
        // преобразование параметров
        vm.parseParameters(intent.extras)
        orderBasketOrderFragment = OrderBasketOrderFragment()
        orderBasketRemnantsFragment = OrderBasketRemnantsFragment().apply {
            // The document id is read from vm only after parseParameters has processed the extras.
            arguments = Bundle().apply { putString(DOC_ID, vm.getDocId()) }
        }
        //view pager
        settingView()
        //data initialization
        vm.load()
    }

    // настройка action bar
    fun settingActionBar() {
        setSupportActionBar(binding.toolbar)
        // Relies on the toolbar installed on the line above; the !! throws if no action bar is
        // present.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.basket_title)
    }

    //настройка view pager
    fun settingView() {
        // Once the adapter is assigned below, the linked TabLayout takes its tab titles from it.
        val tlTabs = binding.tlTabs
        //set tabs
        tlTabs.setupWithViewPager(binding.vpContent)
        //view pager
        val mViewPagerAdapter = BasketViewPagerAdapter(supportFragmentManager)
        // Tab order follows the addFragment calls: orders first, remnants second.
        mViewPagerAdapter.addFragment(orderBasketOrderFragment, getString(R.string.activity_basket_tab_orders))
        mViewPagerAdapter.addFragment(orderBasketRemnantsFragment, getString(R.string.activity_basket_tab_remnants))
        binding.vpContent.adapter = mViewPagerAdapter
        // saveStatus carries a pair: success flag first, then a string. The observer is tied to
        // this activity's lifecycle.
        vm.saveStatus.observe(this, { saveStatusToResultCallback ->
            val isSuccess = saveStatusToResultCallback.first
            if (isSuccess) {
                val intent = Intent()
                intent.putExtra("finish_order", true)
                // The string is read as a number: "1" gives true, while "0" or non-numeric text
                // gives 0 and so false.
                intent.putExtra("HAS_ONLY_REMNANTS", (saveStatusToResultCallback.second.toIntOrNull() ?: 0) == 1)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // On failure the string is shown to the user as the error message.
                Toast.makeText(this, saveStatusToResultCallback.second, Toast.LENGTH_SHORT).show()
            }
        })
    }

    //создание меню
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_basket, menu)
        return true
    }

    //обработка нажатий пунктов меню
    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        return when (item.itemId) {
            android.R.id.home -> {
                // Closes the basket without a result; the return value comes from the super call.
                finish()
                super.onOptionsItemSelected(item)
            }

            R.id.action_apply_doc -> {
                // Prevents two confirmation dialogs from stacking on repeated presses.
                mMaterialDialog?.dismiss()
                MaterialDialog(this).apply {
                    setMessage(resources.getString(R.string.doc_sale_apply))
                    setPositiveButton(resources.getString(R.string.dialog_base_ok)) {
                        dismiss()
                        // The outcome arrives asynchronously through the saveStatus observer set
                        // in settingView.
                        vm.save()
                    }
                    setNegativeButton(resources.getString(R.string.dialog_base_cancel)) { dismiss() }
                    show()
                    mMaterialDialog = this
                }
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        // параметры intent
        const val DOC_ID = "DocID"
        const val TWIN_ID = "twin_id"
        const val PRICE_ID = "PriceID"
        const val DATE_DELIVERY = "DateDelivery"
        const val ORDER_SUM_I = "orderSumI"
        const val ORDER_SUM_II = "orderSumII"
        const val ORDER_RESPITE = "order_respite"
        const val ONLY_FORM = "only_form"
    }
}
