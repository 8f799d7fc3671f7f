/*
 * Shows each discount in the mutable data list as a card. The card has a checkbox title, an
 * optional description, a date, a localized program type, a remaining-limit line, an optional
 * balance row and a nested list of targets. User actions go out only through the optional
 * PromoDiscountListener: toggling the checkbox sends the id stored in its tag, and the sync button
 * asks for the item's limits to be refreshed. The adapter never calls notify itself, so callers
 * that change data must notify the adapter.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemDiscountBinding
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetBinding
import renbevio.app.com.renbevio.databinding.ItemDiscountItemTargetDividerBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity.TradePromoDiscountView
import renbevio.app.com.renbevio.main.services.LocalSettings

/**
 * The listener is nullable, so with no listener, taps and toggles still update the views but are
 * reported nowhere.
 */
class DiscountAdapter(
    private val promoDiscountListener: PromoDiscountListener? = null,
    var data: ArrayList<TradePromoDiscountView>
) : RecyclerView.Adapter<DiscountViewHolder>() {

    interface PromoDiscountListener {
        fun onDiscountSelected(discountId: String, isSelected: Boolean)
        fun onRefreshItemLimits(item: TradePromoDiscountView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding = ItemDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            cbTitle.tag = item.id
            cbTitle.text = item.name
            // The old listener is removed before isChecked is set from the item. Otherwise a
            // recycled holder's listener would report this programmatic change as a user selection
            // through onDiscountSelected.
            cbTitle.setOnCheckedChangeListener(null)
            cbTitle.isChecked = item.isSelected
            if (item.description.isNullOrEmpty()) {
                tvDescription.visibility = View.GONE
            } else {
                tvDescription.visibility = View.VISIBLE
                tvDescription.text = item.description
            }
            tvDate.text = item.date
            tvType.text = item.discountProgramType.getLocalizedName()
            // Only when both limits are known is remaining = total − used, floored at 0. For
            // example, total 10 and used 12 give "0" for %s1 and "10" for %s2.
            if(item.totalLimit != null && item.usedLimit != null) {
                tvBalancesInPoint.visibility = View.VISIBLE
                val title = tvBalancesInPoint.resources.getString(R.string.promo_remains_count_description)
                // "%s1" is the remaining count (never negative), "%s2" is the total limit
                val text = title.replace("%s1", maxOf(item.totalLimit!! - item.usedLimit!!, 0).toString())
                    .replace("%s2", "${item.totalLimit}")
                tvBalancesInPoint.text = text
            } else {
                tvBalancesInPoint.visibility = View.GONE
            }

            // A global setting gates the balance row. A null balance leaves the text ending in a
            // bare colon.
            if(LocalSettings.isEnableRemainsForPromoAndDiscount()) {
                layoutBalancesAll.visibility = View.VISIBLE
                val title = tvBalancesAll.resources.getString(R.string.promo_remains_all)
                var text = title
                text += ":"
                if(item.balance != null) {
                    text += " " + item.balance.toString().trim()
                }
                tvBalancesAll.text = text
                // The lambda captures the item bound here, so the refresh request names this
                // object, not whatever occupies the position later.
                btnSynchBalances.setOnClickListener { promoDiscountListener?.onRefreshItemLimits(item) }
            } else {
                layoutBalancesAll.visibility = View.GONE
            }

            // Holders are recycled, so the old target rows must be cleared or they would pile up
            // across binds. Each target adds a row followed by a divider, including after the last
            // target.
            lloListDiscountTargets.removeAllViews()
            for (target in item.listTargets) {
                val targetrBinding = ItemDiscountItemTargetBinding.inflate(
                    LayoutInflater.from(lloListDiscountTargets.context),
                    lloListDiscountTargets,
                    false
                )
                val itemDevider = ItemDiscountItemTargetDividerBinding.inflate(
                    LayoutInflater.from(lloListDiscountTargets.context),
                    lloListDiscountTargets,
                    false
                )
                targetrBinding.run {
                    tvTitle.text = target.name
                    // The Double is printed as is, so a discount of 5.0 shows as "5.0%".
                    tvDiscount.text = "${target.discount}%"
                    lloView.setBackgroundColor(if (target.isSelected) Color.parseColor("#E0E2FF") else Color.TRANSPARENT)
                }
                lloListDiscountTargets.addView(targetrBinding.root)
                lloListDiscountTargets.addView(itemDevider.root)
            }

            // Auto-use discounts are forced checked and disabled with no listener, whatever
            // isSelected holds, so they can never be toggled or reported.
            if(item.isAutoUse){
                cbTitle.setOnCheckedChangeListener(null)
                cbTitle.isEnabled = false
                cbTitle.isChecked = true
            } else {
                cbTitle.isEnabled = true
                // The tag set at the top of this method holds item.id, so the cast always sees a
                // String.
                cbTitle.setOnCheckedChangeListener { button, isChecked ->
                    promoDiscountListener?.onDiscountSelected(button.tag as String, isChecked)
                }
            }
        }
    }

    override fun getItemCount() = data.size
}
