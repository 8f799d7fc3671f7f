package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.OrderBasketOrderPromoItemBoldBinding;

/**
 * Holds the promo row binding so the adapter reaches its views without findViewById. The root
 * becomes itemView.
 */
public class PromoBoldViewHolder extends RecyclerView.ViewHolder {
    public OrderBasketOrderPromoItemBoldBinding binding;

    public PromoBoldViewHolder(OrderBasketOrderPromoItemBoldBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
