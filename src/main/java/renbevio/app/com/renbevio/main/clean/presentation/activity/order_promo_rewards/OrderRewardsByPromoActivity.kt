/*
 * Lets the user split a promo action's rewards among its benefit products and returns the chosen
 * list to the screen that started it. The promo action comes in through the intent extra
 * PROMO_ACTION and is handed to the view model, which keeps the picked count and the maximum. The
 * adapter shows the action's benefits and reports up and down taps back here. Here they are
 * checked against that maximum and forwarded to the view model, and the tapped row is then
 * redrawn. Save passes only when exactly the maximum has been picked; it then puts the benefits
 * under REWARDS and closes the screen.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityOrderRewardsByPromoBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.utils.showOkDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderRewardsByPromoActivity : RenbevioActivity() {
    /**
     * Obtained through the Koin viewModel delegate, so it is created on first access and kept by
     * the activity's view model store.
     */
    private val vm: OrderRewardsByPromoVM by viewModel()
    private lateinit var binding: ActivityOrderRewardsByPromoBinding

    companion object {
        const val PROMO_ACTION = "PROMO_ACTION"
        const val REWARDS = "REWARDS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderRewardsByPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = vm

        // Precondition: the starting intent must carry a TradePromoActionViewEntity under
        // PROMO_ACTION, or the non-null assertion throws and onCreate fails.
        intent.getParcelableExtra<TradePromoActionViewEntity>(PROMO_ACTION)!!.let { tradePromoActionViewEntity ->
            val rewards = tradePromoActionViewEntity.tradePromoBenefits

            // Runs before the adapter is attached, so the click handlers below ask the view model
            // only after it has been given this promo action.
            vm.calculateRewards(tradePromoActionViewEntity)
            createActionBar()

            binding.rvRewardsList.adapter = OrderRewardsByPromoAdapter(
                rewards,
                { data, position ->
                    if (vm.getPickedRewardsCount() < vm.maxRewardsCount) {
                        vm.onRewardUpClick(data)
                        // Rebinds just the tapped row so its count text is read again from the
                        // entity after the view model has handled the tap.
                        binding.rvRewardsList.adapter!!.notifyItemChanged(position, Any())
                    } else
                        showOkDialog(getString(R.string.selected_all_rewards))
                }
            ) { data, position ->
                vm.onRewardDownClick(data)
                // No limit is checked here; any lower bound for a decrease is left to
                // onRewardDownClick.
                binding.rvRewardsList.adapter!!.notifyItemChanged(position, Any())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_promo_one, menu)

        val deleteMenuItem: MenuItem? = menu?.findItem(R.id.menu_delete)
        // Hides the delete item from the shared menu, leaving save and home as the actions handled
        // below.
        deleteMenuItem?.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_save -> {
                when {
                    // Checked in order: nothing picked, then fewer than the maximum, and only
                    // otherwise the result is returned.
                    vm.getPickedRewardsCount() == 0 -> {
                        showOkDialog(getString(R.string.promo_one_select_bonus_error))
                        true
                    }

                    vm.getPickedRewardsCount() < vm.maxRewardsCount -> {
                        // Marks the label red to flag an incomplete choice; nothing in this class
                        // sets it back.
                        binding.textView4.setTextColor(ContextCompat.getColor(this, R.color.red_error))
                        showOkDialog(getString(R.string.not_all_rewards_picked))
                        true
                    }

                    else -> {
                        // The result is set before onBackPressed, so it is in place when the
                        // activity finishes and the caller receives it.
                        setActivityResult()
                        onBackPressed()
                        return true
                    }
                }
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun createActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.order_promo_reward_title)
        }
    }

    private fun setActivityResult() {
        val intent = Intent().apply {
            // Sends the benefits list from the view model back to the caller under the REWARDS
            // key.
            putParcelableArrayListExtra(REWARDS, vm.getTradePromoBenefits())
        }
        setResult(RESULT_OK, intent)
    }
}
