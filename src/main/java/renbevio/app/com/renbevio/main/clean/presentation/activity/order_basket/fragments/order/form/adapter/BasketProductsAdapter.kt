/*
 * Shows a basket as one RecyclerView list that mixes product rows and promo action name rows, all
 * held in the public items list. getItemViewType turns each element's product flag into one of two
 * type codes. onCreateViewHolder inflates the matching layout for that code, and onBindViewHolder
 * casts the element and fills its row. Callers fill items directly and the adapter only reads it,
 * so the adapter must be notified after each change.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBinding
import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoNameItemBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.holder.ProductViewHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.holder.PromoActionViewHolder
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.ProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.PromoActionView

class BasketProductsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Type codes returned by getItemViewType and matched again in onCreateViewHolder and
         * onBindViewHolder; any other code makes onCreateViewHolder throw.
         */
        private const val ITEM_PRODUCT = 1
        private const val ITEM_PROMO_ACTION = 2
    }

    /**
     * Rows appear in list order; nothing here sorts them by sortOrder.
     */
    val items: ArrayList<BasketElement> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isItIsProduct) ITEM_PRODUCT else ITEM_PROMO_ACTION
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            ITEM_PRODUCT -> ProductViewHolder(
                OrderBasketOrderProductItemBinding.inflate(
                    inflater,
                    viewGroup,
                    false
                )
            )
            ITEM_PROMO_ACTION -> PromoActionViewHolder(
                OrderBasketOrderPromoNameItemBinding.inflate(
                    inflater,
                    viewGroup,
                    false
                )
            )
            else -> throw Exception("Unsupported viewType")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_PRODUCT -> {
                // These casts rely on the type code: ITEM_PRODUCT is the code this holder was
                // built for, and it comes from an element flagged as a product, which is expected
                // to be a ProductView.
                val binding = (holder as ProductViewHolder).binding
                val item = items[position] as ProductView
                binding.prodEan.text = item.ean
                binding.prodName.text = item.name
                binding.prodQuantity.text = item.count.toString()
                // The discount shows as its Double value followed by a percent sign, so 5.0
                // becomes "5.0%"; the other numbers use their default toString form.
                binding.prodDisc.text = "${item.discount}%"
                binding.prodPrice.text = item.price.toString()
                binding.summary.text = item.sum.toString()
            }
            ITEM_PROMO_ACTION -> {
                val binding = (holder as PromoActionViewHolder).binding
                val item = items[position] as PromoActionView
                binding.tvProductName.text = item.name
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
