package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.adapter;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.ItemPromoActionBinding;

/**
 * Keeps the row binding so the adapter reaches row views without findViewById. The binding root
 * becomes itemView.
 */
public class ActionViewHolder extends RecyclerView.ViewHolder {
    public ItemPromoActionBinding binding;

    public ActionViewHolder(ItemPromoActionBinding listItemBinding) {
        super(listItemBinding.getRoot());
        this.binding = listItemBinding;
    }
}
