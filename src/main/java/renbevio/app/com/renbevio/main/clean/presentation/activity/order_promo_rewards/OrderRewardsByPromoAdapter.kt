/*
 * Shows one row per benefit with its product name and current count, plus up and down buttons. The
 * adapter keeps no selection state of its own: taps pass the row's entity and position to the two
 * callbacks given by the caller. A count changes on screen only when the caller updates the entity
 * and asks for that row to be rebound.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemPromotionsRewardBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoBenefitViewEntity

class OrderRewardsByPromoAdapter(
    val dataList: List<TradePromoBenefitViewEntity>,
    val onRewardUpClick: (TradePromoBenefitViewEntity, Int) -> Unit,
    val onRewardDownClick: (TradePromoBenefitViewEntity, Int) -> Unit
) : RecyclerView.Adapter<OrderRewardsByPromoAdapter.OrderRewardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRewardViewHolder {
        val binding = ItemPromotionsRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderRewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderRewardViewHolder, position: Int) {
        // The position is stored in that row's click listeners; the list is not changed here, so
        // it stays a valid index.
        holder.bind(dataList[position], onRewardUpClick, onRewardDownClick, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class OrderRewardViewHolder(
        val binding: ItemPromotionsRewardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: TradePromoBenefitViewEntity,
            onRewardUpClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            onRewardDownClick: (TradePromoBenefitViewEntity, Int) -> Unit,
            position: Int
        ) {
            binding.tvProductLabel.text = data.nameProduct
            // Read anew on every bind, so a notifyItemChanged after a tap shows the updated count.
            binding.tvCount.text = data.countInPromo.toString()

            // Listeners are set again on every bind, so a recycled holder does not keep the entity
            // or position of the row it showed before.
            binding.ivBtnUp.setOnClickListener {
                onRewardUpClick.invoke(data, position)
            }

            binding.ivBtnDown.setOnClickListener {
                onRewardDownClick.invoke(data, position)
            }

        }

    }

}
