/*
 * RecyclerView holder that keeps the generated binding for an order basket promo name row and uses
 * its root as the item view, so adapters reach the row's views through binding.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoNameItemBinding;

public class PromoActionViewHolder extends RecyclerView.ViewHolder {
    public OrderBasketOrderPromoNameItemBinding binding;

    public PromoActionViewHolder(OrderBasketOrderPromoNameItemBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
