/*
 * Binds a list of promo action models to card views in a RecyclerView, showing text, a tinted
 * progress bar, multiplier controls, a date and optional limit and balance rows. Each clickable
 * view stores the model id in its tag, and its click handler reads that tag back to pass the id to
 * the optional PromoActionListener. The balance refresh button passes the whole model instead.
 * Whether the balance row appears depends on a global LocalSettings flag, read again on every
 * bind.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPromoActionBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.entity_view.TradePromoActionView
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlin.math.max

/**
 * The listener may be null, in which case every click is ignored; data is read by position on each
 * bind, so it must not change without the adapter being told.
 */
internal class ActionsAdapter(private val promoActionListener: PromoActionListener? = null,
                              var data: ArrayList<TradePromoActionView>
) : RecyclerView.Adapter<ActionViewHolder>()
{
    override fun getItemCount(): Int
    {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ItemPromoActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val model = data[position]
        holder.binding.tvName.text = model.name
        holder.binding.tvDescription.text = model.description
        // SRC_IN tints the drawable with the model colour while keeping the drawable's own shape.
        holder.binding.pbProgress.progressDrawable.setColorFilter(
                model.progressColor,
                PorterDuff.Mode.SRC_IN
        )
        holder.binding.tvProgress.text = model.progressText
        // Max is set before progress because ProgressBar clamps progress to the current max, so a
        // value above a recycled view's old max would otherwise be cut short.
        holder.binding.pbProgress.max = model.progressMax
        holder.binding.pbProgress.progress = model.progressValue
        holder.binding.tvMultiply.text = model.multiplyUse
        // These id tags are what the click handlers below cast back to String and hand to the
        // listener.
        holder.binding.tvMultiply.tag = model.id
        holder.binding.tvMultiply.setTextColor(model.multiplyColor)
        holder.binding.ivMultiplyUp.visibility = if (model.multiplyShow )  View.VISIBLE else View.GONE
        holder.binding.ivMultiplyDown.visibility = if (model.multiplyShow )  View.VISIBLE else View.GONE
        holder.binding.ivMultiplyUp.tag = model.id
        holder.binding.ivMultiplyDown.tag = model.id
        holder.binding.tvDate.text = model.date
        // Both limits are needed; with totalLimit 10 and usedLimit 12 the remaining count is
        // max(-2, 0) = 0, so it never goes negative.
        if (model.totalLimit != null && model.usedLimit != null) {
            holder.binding.tvBalancesInPoint.visibility = View.VISIBLE
            // "%s1" is the remaining count, "%s2" the total limit
            holder.binding.tvBalancesInPoint.text = holder.binding.tvBalancesInPoint.resources.getString(R.string.promo_remains_count_description)
                    .replace("%s1",max(model.totalLimit!! - model.usedLimit!!, 0).toString(), false)
                    .replace("%s2",model.totalLimit.toString(), false)
        } else {
            holder.binding.tvBalancesInPoint.visibility = View.GONE
        }
        if (LocalSettings.isEnableRemainsForPromoAndDiscount()) {
            holder.binding.layoutBalancesAll.visibility = View.VISIBLE
            // A non-null balance is trimmed and added after a space; a null balance leaves the
            // text ending at the colon.
            val valueBalances = holder.binding.tvBalancesAll.resources.getString(R.string.promo_remains_all) + ":" + (if (model.balance != null) " ${model.balance?.trim()}" else "")
            holder.binding.tvBalancesAll.text = valueBalances
            // The listener is replaced on every bind so that it captures the model now at this
            // position, not one from a recycled row.
            holder.binding.btnSynchBalances.setOnClickListener {
                promoActionListener?.onRefreshItemLimits(model)
            }
        } else {
            holder.binding.layoutBalancesAll.visibility = View.GONE
        }
        holder.binding.cvContent.tag = model.id
        // The first row gets a larger top margin; the margin is set on every bind because recycled
        // views keep the margin from their last position.
        val params   = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == 0 ) {
            params.topMargin = holder.itemView.context.resources.getDimension(R.dimen.dp_8).toInt()
        } else{
            params.topMargin = holder.itemView.context.resources.getDimension(R.dimen.dp_4).toInt()
        }
        holder.itemView.layoutParams = params

        if (model.multiplyShow) {
            holder.binding.tvMultiply.setOnClickListener { view ->
                promoActionListener?.onPromoCalculatorOpen(view.tag as String)
            }
        } else {
            // Clearing the listener stops a recycled view from keeping a previous item's
            // calculator handler.
            holder.binding.tvMultiply.setOnClickListener (null)
        }
        // The up and down buttons always get handlers, each moving the multiplier by one step,
        // even when they are hidden.
        holder.binding.ivMultiplyUp.setOnClickListener { view ->
            promoActionListener?.multiplyUp(view.tag as String, 1)
        }

        holder.binding.ivMultiplyDown.setOnClickListener { view ->
            promoActionListener?.multiplyDown(view.tag as String,1)
        }

        holder.binding.cvContent.setOnClickListener { view ->
            promoActionListener?.onPromoOpen(view.tag as String)
        }
    }


    /**
     * Callbacks receive the promo id taken from the tapped view's tag, except onRefreshItemLimits,
     * which gets the whole model.
     */
    interface PromoActionListener {
        fun onPromoCalculatorOpen(promoId : String)
        fun multiplyUp(promoId : String, value : Int)
        fun multiplyDown(promoId : String, value : Int)
        fun onPromoOpen(promoId : String)
        fun onRefreshItemLimits(promo : TradePromoActionView)
    }
}
