/*
 * Shows one promotion as a list of products whose quantities the user edits, then saves the promo
 * through the view model. onCreate binds the view model, reads the launching intent, attaches
 * observers and starts loading; each promo emission rebuilds the list adapter. Row callbacks pass
 * the tapped product to view-model methods and redraw the list only when the view model reports a
 * change. When the promo allows a gift choice, the save menu first checks bought quantities and
 * validation, then opens a rewards screen, and saving happens only after that screen returns
 * RESULT_OK. Observers on saving and deleting state show toasts or dialogs and close the screen on
 * success.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.app.Dialog
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityPromoActionOneBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter.ActionProductsAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter.OnItemActionListener
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoActivity
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog
import renbevio.app.com.renbevio.main.utils.showOkDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen with promotion type #1
 */
class PromoActionOneActivity : RenbevioActivity() {
    /**
     * The Koin viewModel delegate resolves the view model lazily and scopes it to this activity,
     * so its state outlives configuration changes.
     */
    private val vm: PromoActionOneActivityVM by viewModel()

    /**
     * The launcher is created as a property initializer because the Activity Result API requires
     * registration before the activity is started; a cancelled or non-OK result leaves the promo
     * unsaved.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                vm.setSelectedBenefits(result.data!!.getParcelableArrayListExtra("REWARDS")!!)
                vm.save() // save all promo and chosen benefits
            }
        }

    private lateinit var binding: ActivityPromoActionOneBinding
    /**
     * Assigned only in the promoAction observer, so row callbacks and the calculator result, which
     * can only follow a rendered row, find it initialized.
     */
    private lateinit var adapter: ActionProductsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_FULLSCREEN for both value and mask hides the status bar for this window.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityPromoActionOneBinding.inflate(layoutInflater)
        binding.viewModel = vm
        setContentView(binding.root)

        createActionBar()
        // The intent is handed to the view model before loadData so the load can use the launching
        // arguments, and observers are attached before loading so its results reach the screen.
        vm.loadArguments(intent)
        setObservers()
        vm.loadData()
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.promo_one_title)
    }

    private fun setObservers() {

        // A new adapter is built on every emission, dropping the old one, so the list always
        // reflects the latest promo's type and products.
        vm.promoAction.observe(this) {
            findViewById<TextView>(R.id.tvPromoTitle)!!.text = it.name
            findViewById<TextView>(R.id.tvPromoDesc)!!.text = it.description
            adapter = ActionProductsAdapter(it.type, it.productsAvailableInGrid, onItemAction)
            binding.rvProductsList.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // The value is a pair whose first element is a status code and second a message; only code
        // 1 shows that message, and codes other than 0 to 3 are ignored.
        vm.saving.observe(this) {
            when (it.first) {
                0 -> { // OK saving
                    Toast.makeText(this, getString(R.string.saved), Toast.LENGTH_SHORT).show()

                    finish() // finish current Activity
                }
                3 -> { // error during saving
                    Toast.makeText(
                        this,
                        getString(R.string.error_during_saving_promo),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                1 -> { // missing value or any validation not passed
                    showOkDialog(it.second)
                }
                2 -> { // a bonus has to be chosen
                    showOkDialog(getString(R.string.promo_one_select_bonus_error))
                }
            }
        }

        // Any emission is treated as a successful delete; the value itself is not inspected.
        vm.deleting.observe(this) {
            Toast.makeText(this, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
            finish() // finish current Activity
        }
    }

    /**
     * Each arrow action returns whether the view model changed a value, so an action that changes
     * nothing, for example stepping down at a limit, skips the full list redraw.
     */
    private val onItemAction = object : OnItemActionListener {
        override fun itemViewClick(needSetFromGrid: ProductAvailableInGridEntity) {
            // The tapped product is stored because the calculator's result listener runs later and
            // has no other way to know which row to update.
            vm.curProduct = needSetFromGrid
            showDialog(IDD_CALCULATOR)
        }

        override fun ivMultiplyUp(needSetFromGrid: ProductAvailableInGridEntity) {
            // update value
            val updated = vm.ivMultiplyUp(needSetFromGrid)
            if (updated) {
                adapter.notifyDataSetChanged()
            }
        }

        override fun ivMultiplyDown(needSetFromGrid: ProductAvailableInGridEntity) {
            // update value
            val updated = vm.ivMultiplyDown(needSetFromGrid)
            if (updated) {
                adapter.notifyDataSetChanged()
            }
        }

        override fun ivInOrderLeft(needSetFromGrid: ProductAvailableInGridEntity) {
            // update value
            val updated = vm.ivInOrderLeft(needSetFromGrid)
            if (updated) {
                adapter.notifyDataSetChanged()
            }
        }

        override fun ivFromOrderRight(needSetFromGrid: ProductAvailableInGridEntity) {
            // update value
            val updated = vm.ivFromOrderRight(needSetFromGrid)
            if (updated) {
                adapter.notifyDataSetChanged()
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promo_one, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.menu_save -> {
                // With no promo loaded yet the gift branch is skipped and save runs directly.
                // Example: gift choice enabled and isNotBoughtItems true shows the needed count;
                // otherwise a validation result of true opens rewards, false shows its message,
                // and null shows the generic saving error.
                if (vm.promoAction.value != null) {
                    if (vm.promoAction.value!!.giftChoiseAbility) { // need to choose gift
                        // check before every save
                        val test = vm.isNotBoughtItems()
                        if (test) {
                            // not enough items selected
                            showOkDialog(getString(R.string.promo_not_selected_items, vm.getNeedToBuy()))
                        } else {
                            // validation method
                            val validationResult = vm.getValidationResult()
                            if (validationResult?.result == true) {
                                // open rewards screen to choose items
                                openPromoRewards()
                            } else { // validation error
                                if (validationResult != null) { // show error message
                                    showOkDialog(validationResult.errorMessage)
                                } else { // no validation result
                                    showOkDialog(getString(R.string.error_during_saving_promo))
                                }
                            }
                        }
                    } else { // no need gift choice
                        vm.save() // save all promo and chosen benefits
                    }
                } else {
                    vm.save() // save all promo and chosen benefits
                }
                return true
            }
            R.id.menu_delete -> {
                vm.delete()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The current promo travels as the "PROMO_ACTION" extra, and the chosen rewards come back
     * through startForResult.
     */
    private fun openPromoRewards() {
        val intent = Intent(baseContext, OrderRewardsByPromoActivity::class.java)
        intent.putExtra("PROMO_ACTION", vm.promoAction.value)
        startForResult.launch(intent)
    }

    /**
     * Managed dialogs are cached per id, so both listeners call removeDialog; otherwise the next
     * tap would reuse the old dialog with the previous product's count instead of the current
     * curProduct's countInPromo.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        return when(id) {
                IDD_CALCULATOR -> {
                    try {
                        // Calculator Dialog window
                        val calcDialog = DocSaleCalculatorDialog()

                        val dialog = calcDialog.onCreate(this,
                            resources.getString(R.string.enter_count),
                            0,
                            "" + vm.curProduct?.countInPromo,
                            4
                        )

                        calcDialog.setCancelClickListener { dialogInterface, _ ->
                            removeDialog(IDD_CALCULATOR)
                        }

                        // The try block only wraps building the dialog; this listener runs later,
                        // outside it, and writes the entered count to curProduct before redrawing
                        // the list.
                        calcDialog.setCalcResultListener { i, value, overall_price ->
                            vm.curProduct?.let {
                                vm.setFromCalculatorDialog(it, (i as Int).toDouble())
                            }
                            adapter.notifyDataSetChanged()
                            removeDialog(IDD_CALCULATOR)
                        }

                        return dialog
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return null
                    }
                }
            else -> null
        }
    }

    /**
     * The CUR_* keys are not read in this class and serve callers that build the launching intent;
     * IDD_CALCULATOR ties showDialog, onCreateDialog and removeDialog to the same dialog.
     */
    companion object {
        // USED FOR BUILDING INTENT WITH EXTRAS
        const val CUR_PRICE_ID = "cur_price_id"
        const val CUR_ACTION_ID = "cur_action_id"
        const val CUR_DOC_ID = "cur_doc_id"
        const val CUR_FORM_ID = "cur_form_id"

        // dialog identifiers
        private const val IDD_CALCULATOR = 0
    }
}
