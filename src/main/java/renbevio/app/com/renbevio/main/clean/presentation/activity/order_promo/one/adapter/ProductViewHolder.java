package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.ItemProductPromoActionBinding;

/**
 * Keeps the row binding so the adapter reaches row views without findViewById. The binding root
 * becomes itemView.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {
    public ItemProductPromoActionBinding binding;

    public ProductViewHolder(ItemProductPromoActionBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
