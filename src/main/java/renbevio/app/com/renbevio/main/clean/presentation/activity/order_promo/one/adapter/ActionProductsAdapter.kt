/*
 * Shows a fixed list of promo products in a RecyclerView, one card per product with its name,
 * price, promo count and order count. Click listeners are attached once per view holder in
 * onCreateViewHolder and find their product through the clicked view's tag. That tag is set in
 * onBindViewHolder, so binding must happen before any tap. Each tap passes the product to the
 * OnItemActionListener. The promo action type decides whether the card shows a progress bar.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemProductPromoActionBinding
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.utils.Convert

class ActionProductsAdapter(
    private val promoActionType: ActionTypes,
    private val productsInPromo: List<ProductAvailableInGridEntity>,
    private val onItemAction: OnItemActionListener

) :
    RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductPromoActionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The listeners do not capture an item, so a recycled holder reports whichever product was
        // bound to it last.
        return ProductViewHolder(binding).also {
            it.binding.cvItem.setOnClickListener { itemView ->
                onItemAction.itemViewClick(itemView.tag as ProductAvailableInGridEntity)
            }
            it.binding.ivMultiplyUp.setOnClickListener { itemView ->
                onItemAction.ivMultiplyUp(itemView.tag as ProductAvailableInGridEntity)
            }
            it.binding.ivMultiplyDown.setOnClickListener { itemView ->
                onItemAction.ivMultiplyDown(itemView.tag as ProductAvailableInGridEntity)
            }
            it.binding.ivInOrderLeft.setOnClickListener { itemView ->
                onItemAction.ivInOrderLeft(itemView.tag as ProductAvailableInGridEntity)
            }
            it.binding.ivFromOrderRight.setOnClickListener { itemView ->
                onItemAction.ivFromOrderRight(itemView.tag as ProductAvailableInGridEntity)
            }
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = productsInPromo[position]
        holder.binding.apply {
            tvName.text = item.name
            // Formats with the default locale and rounds to two decimals.
            tvPrice.text = "%.2f".format(item.price)
            // Counts are truncated by toInt, so 2.7 shows as "2".
            tvMultiply.text = "%d".format(item.countInPromo.toInt())
            tvProductsInOrder.text = "%d".format(item.countInOrder.toInt())
            when (promoActionType) {
                ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT,
                ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS,
                ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                    pbProgress.visibility = View.VISIBLE
                    // needOrder and countInPromo are rounded, so needOrder 4.6 and countInPromo
                    // 2.4 give "/5", max 5 and progress 2.
                    tvProgress.text = "/%d".format(Math.round(item.needOrder))
                    pbProgress.max = Math.round(item.needOrder).toInt()
                    pbProgress.progress = Math.round(item.countInPromo).toInt()
                }
                ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                    pbProgress.visibility = View.GONE
                }
                else -> {}
            }
            cvItem.tag = item
            ivMultiplyUp.tag = item
            ivMultiplyDown.tag = item
            ivInOrderLeft.tag = item
            // Also stores the row position, keyed by the view's own id, next to the item tag.
            ivInOrderLeft.setTag(ivInOrderLeft.id, position)
            ivFromOrderRight.tag = item
            ivFromOrderRight.setTag(ivFromOrderRight.id, position)
            // Cleared first so a recycled holder drops the previous unit text when unitType is
            // null.
            tvUnitCount.text = ""
            item.unitType?.let {
                tvUnitCount.text = "${Convert.doubleUnitToStringWithS(item.unitCount)} ${it.shortLabel}"
            }
        }

    }

    override fun getItemCount(): Int {
        return productsInPromo.size
    }

}
