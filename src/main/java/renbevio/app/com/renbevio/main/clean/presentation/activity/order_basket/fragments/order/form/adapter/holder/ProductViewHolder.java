/*
 * RecyclerView holder that keeps the generated binding for an order basket product row and uses
 * its root as the item view, so adapters reach the row's views through binding.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.OrderBasketOrderProductItemBinding;

public class ProductViewHolder extends RecyclerView.ViewHolder {
    public OrderBasketOrderProductItemBinding binding;

    public ProductViewHolder(OrderBasketOrderProductItemBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
