package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.TradePromoActionHelperProvider
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the rewards picked for one promo action; calculateRewards must run first, since
 * promoActionEntity is set only inside its coroutine and earlier access throws. Called on the main
 * thread, that coroutine runs at once, so the entity and the cap are set when it returns.
 */
class OrderRewardsByPromoVM(private val app: Application) : AndroidViewModel(app) {
    private lateinit var promoActionEntity: TradePromoActionViewEntity
    var maxRewardsCount: Int = 0
        private set
    private lateinit var promoHelper: ActionBaseHelper

    var alreadyDone = ObservableField<String>()
    var alreadyDoneColor = ObservableField<Int>()

    /* Recalculate rewards count and max rewards value */
    fun calculateRewards(promoActionEntity: TradePromoActionViewEntity) {
        viewModelScope.launch {
            this@OrderRewardsByPromoVM.promoActionEntity = promoActionEntity
            promoHelper = TradePromoActionHelperProvider().getHelper(promoActionEntity)
            // calculateMultiply runs on the entity before multiplyUse is read below as the reward
            // cap, so the order must stay.
            promoHelper.calculateMultiply(promoActionEntity)
            val pickedCount = getPickedRewardsCount()
            maxRewardsCount = promoActionEntity.multiplyUse
            // The observable fields feed the UI, so they are set on the main thread.
            withContext(Dispatchers.Main) {
                alreadyDone.set(app.getString(R.string.selected_product_reward, pickedCount.toString(), promoActionEntity.multiplyUse.toString()))
                showSelectedCountTextColor()
            }
        }
    }

    fun onRewardUpClick(benefit: TradePromoBenefitViewEntity) {
        var pickedCount = getPickedRewardsCount()
        // The cap is the sum over all benefits, not per benefit: with a cap of 3 and 3 already
        // picked, the click changes nothing but the text is still refreshed.
        if (pickedCount < maxRewardsCount) {
            benefit.countInPromo++
            pickedCount++
        }
        alreadyDone.set(app.getString(R.string.selected_product_reward, pickedCount.toString(), promoActionEntity.multiplyUse.toString()))
        showSelectedCountTextColor()
    }

    fun onRewardDownClick(benefit: TradePromoBenefitViewEntity) {
        // Counts never go below zero.
        if (benefit.countInPromo > 0) benefit.countInPromo -= 1
        val pickedCount = getPickedRewardsCount()
        alreadyDone.set(app.getString(R.string.selected_product_reward, pickedCount.toString(), promoActionEntity.multiplyUse.toString()))
        showSelectedCountTextColor()
    }

    /**
     * Returns a new list, but the benefit objects are shared, so count changes made through it
     * reach promoActionEntity.
     */
    fun getTradePromoBenefits(): ArrayList<TradePromoBenefitViewEntity> {
        val result = ArrayList<TradePromoBenefitViewEntity>()
        result.addAll(promoActionEntity.tradePromoBenefits)
        return result
    }

    fun getPickedRewardsCount(): Int {
        var count = 0
        promoActionEntity.tradePromoBenefits.forEach {
            count += it.countInPromo
        }
        return count
    }

    /* Set text color - full-filled color if max selected rewards count (multiplyUse) is reached, default text color if not */
    private fun showSelectedCountTextColor() {
        // Full-filled colour only on an exact match; if a recalculation lowers the cap below the
        // picked count, the default colour is shown.
        alreadyDoneColor.set(ContextCompat.getColor(app.applicationContext, if (getPickedRewardsCount() == maxRewardsCount) R.color.promo_full_filled else R.color.text_opacity99_black))
    }
}
