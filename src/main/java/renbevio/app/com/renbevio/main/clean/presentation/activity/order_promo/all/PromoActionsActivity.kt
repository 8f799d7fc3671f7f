/*
 * Shows the promo actions for a document in a RecyclerView driven by PromoActionsVM. onCreate
 * inflates the binding and lets the view model read the launching intent. It then sets up the
 * toolbar and the list, and finally asks for the first load; LiveData observers push each result
 * into the adapter. Row events come through the inner listener, which opens a numeric calculator
 * dialog for the multiplier, opens the single-action screen for a result, or passes steps and
 * limit refreshes to the view model. Coming back from the single-action screen reloads the list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoActionsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter.ActionsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivity
import renbevio.app.com.renbevio.main.dialogs.CustomDialog
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoActionsActivity: RenbevioActivity() {

    companion object {
        /**
         * Id of the managed calculator dialog; it is removed after each use so it is rebuilt with
         * fresh values next time.
         */
        private const val DIALOG_CALCULATE  = 201
        const val IDD_ONE_ACTION = 101
        const val CUR_DOC_ID = "curDocId"
        const val DELIVERY_DATE = "delivery_date"
        const val CUR_TWIN_ID = "curTwinId"
        const val CUR_PRICE_ID = "cur_price_id"
        const val CUR_FORM = "cur_form"
        const val ACTIONS_ACTIVITY = 1010
    }

    private val vm by viewModel<PromoActionsVM>()

    private lateinit var binding: ActivityPromoActionsBinding

    private lateinit var adapter: ActionsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromoActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewModel = vm

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Arguments are read before loadData so the view model has its document ids before the
        // first load.
        vm.loadArguments(intent)

        createActionBar()
        settingView()

        vm.loadData(true)
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.promo_title)
        }
    }

    private fun settingView() {
        // The adapter starts empty; the promoActions observer fills it.
        adapter = ActionsAdapter(programActionListener, ArrayList())
        layoutManager = LinearLayoutManager(this)
        binding.rvActionsList.apply {
            this.layoutManager = this@PromoActionsActivity.layoutManager
            this.adapter = this@PromoActionsActivity.adapter
        }

        vm.promoActions.observe(this,  Observer { promoActions ->

            adapter.data.clear()
            adapter.data.addAll(promoActions)
            adapter.notifyDataSetChanged()

            binding.tvDoNotExistPromo.visibility = if (promoActions.size > 0) View.GONE else View.VISIBLE
        })

        // A limits refresh changes items the adapter already holds, so a redraw is enough.
        vm.refreshItemLimitsAction.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
    }

    private val programActionListener = PromoActionListener()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Both toolbar home and system back come here, so the caller always gets result code
        // ACTIONS_ACTIVITY with an empty intent.
        setResult(ACTIONS_ACTIVITY, Intent())
        super.onBackPressed()
    }

    /**
     * showDialog builds a managed dialog once per id and caches it; both listeners below call
     * removeDialog, so the next open reads the current promo's multiplyUse again.
     */
    override fun onCreateDialog(id: Int): Dialog? {

        return when (id) {
            DIALOG_CALCULATE -> try {
                val sadCalculatorDialog = DocSaleCalculatorDialog()
                val title = resources.getString(R.string.enter_multiply)

                // The field starts at the selected promo's multiplyUse, or 0 when no promo is
                // selected.
                val dialog = sadCalculatorDialog.onCreate(this, title, 0, "${vm.curPromoActionView?.multiplyUse ?: 0}", 4)
                sadCalculatorDialog.setCancelClickListener { _,_ ->
                    removeDialog(DIALOG_CALCULATE)
                }
                sadCalculatorDialog.setCalcResultListener { value, _, _ ->
                    try {
                        // If the value is not an Int the cast throws, an error dialog is shown,
                        // and the calculator still closes.
                        vm.setCurrentPromoMultiply(value as Int)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CustomDialog.show(this, getString(R.string.error), getString(R.string.doc_sale_exceptionInput))
                    }
                    removeDialog(DIALOG_CALCULATE)
                }

                dialog
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            else -> null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            IDD_ONE_ACTION ->  {
                // Reloads for this request code whatever result the single-action screen returned,
                // without the true argument used in onCreate.
                vm.loadData()
            }
        }
    }

    inner class PromoActionListener : ActionsAdapter.PromoActionListener {
        override fun onPromoCalculatorOpen(promoId: String) {
            // The promo must be set before showDialog, because onCreateDialog reads
            // vm.curPromoActionView.
            vm.setCurrentPromo(promoId)
            showDialog(DIALOG_CALCULATE)
        }

        override fun onPromoOpen(promoId: String) {
            val bundle = Bundle()
            bundle.putString("cur_action_id", promoId)
            bundle.putString("cur_doc_id", vm.mDocId)
            bundle.putString("cur_price_id", vm.mPriceId)
            bundle.putString("cur_form_id", vm.mForm)

            val intent = Intent(this@PromoActionsActivity, PromoActionOneActivity::class.java)
            intent.putExtras(bundle)

            startActivityForResult(intent, IDD_ONE_ACTION)
        }

        override fun multiplyUp(promoId: String, value: Int) {
            // Steps the given promo's multiplier up by one.
            vm.setMultiplyUp(promoId, 1)
        }

        override fun multiplyDown(promoId: String, value: Int) {
            // Steps the given promo's multiplier down by one.
            vm.setMultiplyDown(promoId, 1)
        }

        override fun onRefreshItemLimits(tradePromoActionView: TradePromoActionView) {
            // The list redraw for limits happens when refreshItemLimitsAction emits, observed in
            // settingView.
            vm.refreshItemLimits(this@PromoActionsActivity, supportFragmentManager, tradePromoActionView)
        }
    }
}
