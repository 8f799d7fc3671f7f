/*
 * Lists return rows with category header rows in a RecyclerView, highlights one item row and
 * reports the chosen item to a listener. The isCategory flag on each ReturnItem picks the view
 * type, the layout and the binding branch. Item rows show the returned amount plus either an
 * abbreviation text or a reason icon. The selection index is shared by the tap handler, selectUp,
 * selectDown and getSelectedReturn. Each move made by one of these calls notifyDataSetChanged and
 * then the listener, which receives a null View when selectUp or selectDown made the move.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

import java.util.ArrayList;
import java.util.List;

public class ReturnsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_CATEGORY = 2;
    private List<ReturnItem> returnItems = new ArrayList<>();
    private int selectedPosition = -1;
    private ItemClickListener questClickListener;

    /**
     * Holds one row. Fields a constructor does not set keep their defaults, so returns stays ""
     * and reason stays 0 unless passed in, and the two shortest constructors leave name null and
     * isCategory false.
     */
    public static class ReturnItem {
        public boolean isCategory = false;

        public String idProduct;
        public String name;
        public String idRow;
        /**
         * Must not be null for an item row, because onBindViewHolder reads its length.
         */
        public String returns = "";
        public int unitFactor = 0;
        public String abbreviation = null;

        /**
         * Zero means no reason. Any other value shows the reason icon on the item row when no
         * abbreviation is set.
         */
        public int reason = 0;

        public ReturnItem(String index, String idProduct, String name, boolean isCategory, int unitFactor, String returns, int reason, String strAbbreviation) {
            this.idRow = index;
            this.idProduct = idProduct;
            this.name = name;
            this.isCategory = isCategory;
            this.returns = returns;
            this.unitFactor = unitFactor;
            this.reason = reason;
            this.abbreviation = strAbbreviation;
        }

        public ReturnItem(String index, String idProduct, String name, boolean isCategory, int unitFactor) {
            this.idProduct = idProduct;
            this.name = name;
            this.isCategory = isCategory;
            this.unitFactor = unitFactor;
        }

        public ReturnItem(String idProduct, String returns, int reason) {
            this.idProduct = idProduct;
            this.returns = returns;
            this.reason = reason;
        }

        public ReturnItem(String returns, int reason) {
            this.returns = returns;
            this.reason = reason;
        }
    }

    public ReturnsAdapter(ItemClickListener clickListener) {
        this.questClickListener = clickListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView value;
        public ImageView reason;
        public TextView tvAbbreviation;

        ItemViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            value = v.findViewById(R.id.value);
            reason = v.findViewById(R.id.ivReason);
            tvAbbreviation = v.findViewById(R.id.tvAbbreviation);
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        CategoryViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
        }
    }

    @Override
    public long getItemId(int position) {
        // ReturnItem does not override hashCode, so the id follows the object rather than its
        // field values.
        return (long) returnItems.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        if (returnItems.get(position).isCategory) {
            return TYPE_CATEGORY;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (viewType) {

            case TYPE_CATEGORY:

                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.return_item_category, parent, false);
                return new CategoryViewHolder(v);

            case TYPE_ITEM:

                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.return_item, parent, false);
                return new ItemViewHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReturnItem item = returnItems.get(position);

        switch (getItemViewType(position)) {

            case TYPE_CATEGORY:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                categoryHolder.name.setText(item.name);
                break;

            case TYPE_ITEM:

                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.name.setText(item.name);
                // An empty returns string leaves the value cell blank.
                if (item.returns.length() > 0) {
                    itemHolder.value.setText(item.returns);
                } else {
                    itemHolder.value.setText("");
                }

                if (selectedPosition == position) {
                    holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_yellow);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_white);
                }

                // A non-empty abbreviation replaces the icon with its text. Otherwise the icon is
                // INVISIBLE rather than GONE when reason is 0, so the row keeps the icon's space.
                // Both branches set both views because a recycled holder keeps the visibility from
                // its previous item.
                if (item.abbreviation != null && !item.abbreviation.isEmpty()) {
                    itemHolder.reason.setVisibility(View.GONE);
                    itemHolder.tvAbbreviation.setText(item.abbreviation);
                    itemHolder.tvAbbreviation.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.tvAbbreviation.setVisibility(View.GONE);
                    itemHolder.reason.setVisibility(item.reason != 0 ? View.VISIBLE : View.INVISIBLE);
                }

                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row already selected does nothing. Otherwise the rows are
                        // rebound first, then the listener gets the tapped view and the row's
                        // position from its last bind.
                        if (selectedPosition != (int) v.getTag()) {
                            selectedPosition = (int) v.getTag();
                            notifyDataSetChanged();

                            if (questClickListener != null) {
                                questClickListener.onItemClickListener(v, selectedPosition, returnItems.get(selectedPosition));
                            }
                        }
                    }
                });
                break;
        }

        // Only the last row gets the dp_52 bottom margin; the others are reset to 0 because
        // recycled views keep the margin from their previous bind.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        lp.bottomMargin = position == returnItems.size() - 1 ?
                (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_52) : 0;

        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return returnItems.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Null when nothing is selected or the index lies past the end of a shorter list.
     */
    public ReturnItem getSelectedReturn() {
        if (selectedPosition >= 0 && selectedPosition < returnItems.size()) {
            return returnItems.get(selectedPosition);
        }
        return null;
    }

    /**
     * Moves the selection up one row, wrapping from the first row to the last and stepping over
     * one category header. Does nothing while nothing is selected or the list is empty. A selection
     * left past the end of a shorter list goes to its last row.
     */
    public void selectUp() {
        if (selectedPosition >= 0 && returnItems.size() > 0) {
            selectedPosition--;
            if (selectedPosition < 0 || selectedPosition >= returnItems.size()) {
                selectedPosition = returnItems.size() - 1;
            }
            // Example: rows [header, A, B] with A (1) selected go to 0, a header, then to -1,
            // which wraps to 2, so B is selected.
            if (returnItems.get(selectedPosition).isCategory) {
                selectedPosition--;
                if (selectedPosition < 0) {
                    selectedPosition = returnItems.size() - 1;
                }
            }
            notifyDataSetChanged();
            // Unlike a tap, this passes a null View and fires even when the index ends where it
            // started; for example, a list of just [A] with 0 selected wraps back to 0.
            if (this.questClickListener != null) {
                questClickListener.onItemClickListener(null, selectedPosition, returnItems.get(selectedPosition));
            }
        }
    }

    /**
     * Moves the selection down one row, wrapping to the top and stepping over a header, then
     * notifies and calls the listener with a null View. With nothing selected it starts at row 0,
     * and an index at or past the list size leaves everything unchanged, listener included.
     */
    public void selectDown() {
        if (returnItems.size() > 0 && selectedPosition < returnItems.size()) {
            selectedPosition++;
            // Past the last row the index restarts at -1, and the recursive call makes the move
            // and the notifications, so this call returns at once. Example: [header, A, B] with B
            // (2) selected goes to 3, then -1, then 0, a header, and then 1.
            if (selectedPosition == returnItems.size()) {
                selectedPosition = -1;
                selectDown();
                return;
            }
            if (returnItems.get(selectedPosition).isCategory) {
                if (selectedPosition < returnItems.size() - 1) {
                    selectedPosition++;
                } else {
                    // A list of one header row would start again forever, so it is left unselected.
                    selectedPosition = -1;
                    // Example: [A, header] with A selected reaches 1, the last row and a header,
                    // so the index restarts and the recursive call selects A at 0 again.
                    if (returnItems.size() > 1) selectDown();
                    return;
                }
            }
            notifyDataSetChanged();
            if (this.questClickListener != null) {
                questClickListener.onItemClickListener(null, selectedPosition, returnItems.get(selectedPosition));
            }
        }
    }

    /**
     * Keeps the given list itself, without notifying or resetting selectedPosition, so the caller
     * must refresh the view.
     */
    public void setReturnItems(List<ReturnItem> returnItems) {
        this.returnItems = returnItems;
    }

    public interface ItemClickListener {
        /**
         * The View is the tapped row for a click and null when selectUp or selectDown made the
         * move.
         */
        void onItemClickListener(View v, int position, ReturnItem remnantItem);
    }
}
