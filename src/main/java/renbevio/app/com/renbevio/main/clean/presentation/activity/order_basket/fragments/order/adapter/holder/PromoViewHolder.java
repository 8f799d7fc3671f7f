package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBinding;

/**
 * Holds the promo row binding so the adapter reaches its views without findViewById. The root
 * becomes itemView.
 */
public class PromoViewHolder extends RecyclerView.ViewHolder {
    public OrderBasketOrderPromoItemBinding binding;

    public PromoViewHolder(OrderBasketOrderPromoItemBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
