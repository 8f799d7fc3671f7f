/*
 * Shows the order document screen and opens the basket, promo and discount screens from it. Each
 * screen gets fields read at click time from the shared static OrderDocActivity.mDocSale. onCreate
 * sets the content view, then attaches the click listeners. The promo button builds a fresh popup
 * menu on each press and stores it in popupWindow so that its item handlers can dismiss it. When
 * the basket returns RESULT_OK with "finish_order", this screen passes the same result intent up
 * and finishes.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import renbevio.app.com.renbevio.databinding.ActivityOrderDocBinding
import renbevio.app.com.renbevio.databinding.ContentOrderDocBinding
import renbevio.app.com.renbevio.databinding.MenuOrderPromoVariantsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsActivity
import renbevio.app.com.renbevio.main.utils.Convert
import org.koin.androidx.viewmodel.ext.android.viewModel

open class OrderDocActivityClean : RenbevioActivity() {

    /**
     * Inflated on first access, which is the setContentView call in initViews, so every later use
     * sees the same view tree.
     */
    val binding: ActivityOrderDocBinding by lazy {
        ActivityOrderDocBinding.inflate(layoutInflater)
    }
    /**
     * Resolves to the included content layout of binding, so first access also inflates binding if
     * that has not happened yet.
     */
    private val bindingInclude: ContentOrderDocBinding by lazy {
        binding.orderDocInclude
    }
    /**
     * Assigned only inside the promo button listener, so reading it before the first press throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * The Koin viewModel() delegate creates the view model lazily and keeps it scoped to this
     * activity.
     */
    val orderViewModel: OrderDocActivityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews installs the layout and toolbar first, then setActions wires listeners onto
        // views of the same binding instance.
        initViews()
        setActions()
    }

    private fun initViews() {
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setActions() {
        // The basket button ("корзина") opens the order's basket with the current document.
        binding.orderDocInclude.recyclerBin.setOnClickListener {
            // Read at click time rather than in onCreate, so the basket receives the document as
            // it stands when the button is pressed.
            val docSale = OrderDocActivity.mDocSale
            val intent = Intent(this, OrderBasketActivity::class.java)
                .putExtra(OrderBasketActivity.DOC_ID, docSale.docId)
                .putExtra(OrderBasketActivity.TWIN_ID, docSale.mDocHeader.twinID)
                .putExtra(OrderBasketActivity.PRICE_ID, docSale.mDocHeader.price.id)
                .putExtra(OrderBasketActivity.DATE_DELIVERY, Q.getSqlDay(docSale.mDocHeader.docDate.time))
                .putExtra(OrderBasketActivity.ORDER_SUM_I, docSale.total1)
                .putExtra(OrderBasketActivity.ORDER_SUM_II, docSale.total2)
                .putExtra(OrderBasketActivity.ORDER_RESPITE, docSale.mDocHeader.respite)
            // The result comes back to onActivityResult under BASKET_REQUEST.
            startActivityForResult(intent, BASKET_REQUEST)
        }
        binding.orderDocInclude.ibPromoAction.setOnClickListener { view ->
            val menuBinding = MenuOrderPromoVariantsBinding.inflate(layoutInflater)
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Only the vertical position is used. The popup is pinned to the right edge, so a
            // button whose top is at 540 px puts the popup 540 px down on the right.
            val y = location[1]
            popupWindow = PopupWindow(menuBinding.root, WRAP_CONTENT, WRAP_CONTENT).apply {
                setBackgroundDrawable(ColorDrawable(-1))
                // With a background drawable set, touches outside the popup dismiss it.
                isOutsideTouchable = true
                // PopupWindow elevation exists only from API 21, so older devices show the popup
                // flat.
                if (Build.VERSION.SDK_INT >= 21) {
                    elevation = Convert.dipToPixels(8.0).toFloat()
                }
            }
            menuBinding.run {
                tvPromo.setOnClickListener {
                    // Dismissing first keeps the popup from staying on screen behind the launched
                    // activity.
                    popupWindow.dismiss()
                    val bundle = Bundle()
                    bundle.putString("curDocId", OrderDocActivity.mDocSale.docId)
                    bundle.putString("curTwinId", OrderDocActivity.mDocSale.mDocHeader.twinID)
                    bundle.putString("cur_price_id", OrderDocActivity.mDocSale.mDocHeader.price.id)
                    // Passes the field currently selected by the view model's input field
                    // switcher.
                    bundle.putChar("cur_form", orderViewModel.inputFieldSwitcher.currentFieldId)
                    bundle.putString("delivery_date", Q.getSqlDay(OrderDocActivity.mDocSale.mDocHeader.docDate.time))
                    val intent = Intent(this@OrderDocActivityClean, PromoActionsActivity::class.java)
                    intent.putExtras(bundle)
                    // The shown onActivityResult reacts only to BASKET_REQUEST, so this result
                    // ends at the super call.
                    startActivityForResult(intent, 1010)
                }
                tvDiscount.setOnClickListener {
                    popupWindow.dismiss()
                    val bundle = Bundle()
                    bundle.putString("curDocId", OrderDocActivity.mDocSale.docId)
                    bundle.putString("curTwinId", OrderDocActivity.mDocSale.mDocHeader.twinID)
                    bundle.putString("cur_price_id", OrderDocActivity.mDocSale.mDocHeader.price.id)
                    bundle.putChar("cur_form", orderViewModel.inputFieldSwitcher.currentFieldId)
                    bundle.putString("delivery_date", Q.getSqlDay(OrderDocActivity.mDocSale.mDocHeader.docDate.time))
                    // Unlike the promo bundle, the discount screen also gets the document total
                    // and the respite.
                    bundle.putDouble("total_sum", OrderDocActivity.mDocSale.totalAll)
                    bundle.putInt("respite", OrderDocActivity.mDocSale.mDocHeader.respite)
                    val intent = Intent(this@OrderDocActivityClean, PromoDiscountActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 2020)
                }
            }
            // show the menu at the top right, level with the pressed button
            popupWindow.showAtLocation(binding.orderDocInclude.root, Gravity.TOP or Gravity.RIGHT, 0, y)
        }
    }

    // The basket closes with "finish_order" once the order is saved; the order screen closes too.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call keeps default result dispatch, for example to fragments, for every
        // request code.
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent or a missing extra makes the comparison false, so the screen stays open.
        if (requestCode == BASKET_REQUEST && resultCode == RESULT_OK && data?.getBooleanExtra("finish_order", false) == true) {
            // Forwards the basket's intent unchanged, so the caller also receives "finish_order"
            // and "HAS_ONLY_REMNANTS".
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        /**
         * The same code is used in startActivityForResult and in the check in onActivityResult.
         */
        const val BASKET_REQUEST = 3030
    }
}
