/*
 * Lists the distinct names of the given order items in a RecyclerView, each shown on its own row
 * after a leading "- ".
 */
package renbevio.app.com.renbevio.main.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderOverRemainsItemsAdapter extends RecyclerView.Adapter<OrderOverRemainsItemsAdapter.ViewHolder> {
    /**
     * Filled once in the constructor and not changed afterwards, so the row count is fixed for the
     * adapter's life.
     */
    private final List<String> itemNames = new ArrayList<>();

    public OrderOverRemainsItemsAdapter(List<TempOrderItem> orderItems) {
        // The HashSet drops repeated names, so items named A, B, A give two rows, and row order
        // follows the set's iteration order, not the order of orderItems.
        Set<String> orderItemNames = new HashSet<>();
        // If the loop throws, names gathered so far are still added below; a null list throws at
        // once and leaves the adapter empty.
        try {
            for (TempOrderItem orderItem : orderItems) {
                orderItemNames.add(orderItem.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemNames.addAll(orderItemNames);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_product_name, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        String orderItemName = itemNames.get(position);
        try {
            // An empty or null name leaves the row's text as the layout set it.
            if (!TextUtils.isEmpty(orderItemName)) {
                viewHolder.txtProductName.setText("- " + orderItemName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemNames.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is never reused for a different
        // position and a skipped empty name cannot show another row's text.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtProductName;

        ViewHolder(View view) {
            super(view);
            txtProductName = view.findViewById(R.id.txtProductName);
        }
    }
}
