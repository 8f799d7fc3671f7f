package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.adapter;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.ItemDiscountBinding;

/**
 * Keeps the row binding so the adapter reaches row views without findViewById. The binding root
 * becomes itemView.
 */
public class DiscountViewHolder extends RecyclerView.ViewHolder {
    public ItemDiscountBinding binding;

    public DiscountViewHolder(ItemDiscountBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
