/*
 * Shows a basket's promotions in a RecyclerView, one row per PromoView, using a plain or a bold
 * row layout chosen by each item's type. getItemViewType passes the item's type to
 * onCreateViewHolder, which picks the matching binding and holder. onBindViewHolder then casts the
 * holder back by the same type and fills the same four text fields in both layouts. Callers change
 * the public items list directly and must then notify the adapter themselves.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBinding
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder.PromoBoldViewHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder.PromoViewHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView

import java.util.ArrayList

class BasketPromoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public, mutable backing list: the adapter never copies or notifies on its own, so whoever
     * edits it must call a notify method afterwards.
     */
    val items: ArrayList<PromoView> = arrayListOf()

    override fun getItemViewType(position: Int): Int {
        // The stored type is used as the view type, so it must be ITEM_PROMO or ITEM_PROMO_BOLD;
        // any other value makes onCreateViewHolder throw.
        return items[position].type
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            ITEM_PROMO -> {
                val binding = OrderBasketOrderPromoItemBinding.inflate(inflater, viewGroup, false)
                PromoViewHolder(binding)
            }
            ITEM_PROMO_BOLD -> {
                val binding = OrderBasketOrderPromoItemBoldBinding.inflate(inflater, viewGroup, false)
                PromoBoldViewHolder(binding)
            }
            else -> throw Exception("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val element = items[position]
        // One suffix is applied to all three amounts, e.g. isPercent true with sum 10 shows "10%",
        // and false shows "10".
        val percent = if(element.isPercent) "%" else ""

        // The view type is read again from the same item, so the cast below matches the holder
        // that onCreateViewHolder built for this type.
        when (getItemViewType(position)) {
            ITEM_PROMO -> {
                val binding = (holder as PromoViewHolder).binding

                binding.tvPromoName.text = element.name
                binding.tvPromoFormI.text =
                    "${element.sumDiscountFormI}$percent"
                binding.tvPromoFormII.text =
                    "${element.sumDiscountFormII}$percent"
                binding.tvPromoTotal.text =
                    "${element.sum}$percent"
            }
            ITEM_PROMO_BOLD -> {
                val binding = (holder as PromoBoldViewHolder).binding

                binding.tvPromoName.text = element.name
                binding.tvPromoFormI.text =
                    "${element.sumDiscountFormI}$percent"
                binding.tvPromoFormII.text =
                    "${element.sumDiscountFormII}$percent"
                binding.tvPromoTotal.text =
                    "${element.sum}$percent"
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        /**
         * These values must match the type field stored in PromoView.
         */
        const val ITEM_PROMO = 1
        const val ITEM_PROMO_BOLD = 2
    }
}
