/*
 * Shows remnant rows mixed with category header rows in a RecyclerView and keeps one item row
 * highlighted. Each RemnantItem's isCategory flag picks the view type, and the view type picks the
 * layout in onCreateViewHolder and the branch in onBindViewHolder. The selection index is shared
 * by the tap handler, selectUp, selectDown and the getters. Each change made by a tap, selectUp or
 * selectDown calls notifyDataSetChanged, so every row rebinds and only the selected one turns
 * yellow. Only a tap reports the chosen item to the listener.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

import java.util.ArrayList;
import java.util.List;

public class RemnantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_CATEGORY = 2;
    private List<RemnantItem> remnantItems = new ArrayList<>();
    /**
     * Index of the highlighted row, or -1 for none. It is never checked against the list size when
     * set, so readers such as getSelectedRemnant test the range themselves.
     */
    private int selectedPosition = -1;
    private ItemClickListener questClickListener;

    public static class RemnantItem {
        public String idProduct;
        public String name;
        public boolean isCategory = false;
        public int remnants = 0;

        public RemnantItem(String idProduct, String name, boolean isCategory) {
            this.idProduct = idProduct;
            this.name = name;
            this.isCategory = isCategory;
        }
    }

    public RemnantsAdapter(ItemClickListener clickListener) {
        this.questClickListener = clickListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView name, value;

        ItemViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            value = v.findViewById(R.id.value);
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
        // RemnantItem does not override hashCode, so the id comes from Object.hashCode and follows
        // the object, not its field values.
        return (long) remnantItems.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        if (remnantItems.get(position).isCategory) {
            return TYPE_CATEGORY;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        switch (viewType) {

            case TYPE_CATEGORY:

                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.remnant_item_category, parent, false);
                return new CategoryViewHolder(v);

            case TYPE_ITEM:

                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.remnant_item, parent, false);
                return new ItemViewHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RemnantItem item = remnantItems.get(position);

        switch (getItemViewType(position)) {

            case TYPE_CATEGORY:

                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                categoryHolder.name.setText(item.name);
                break;

            case TYPE_ITEM:

                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.name.setText(item.name);
                itemHolder.value.setText(item.remnants + "");

                if (selectedPosition == position) {
                    holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_yellow);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.remnants_item_bg_white);
                }

                // The click reads this tag back, so the selection uses the position from this
                // row's latest bind.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected does nothing, not even a
                        // listener call. Otherwise every row is rebound so the old highlight turns
                        // white before the listener hears of the new one.
                        if (selectedPosition != (int) v.getTag()) {
                            selectedPosition = (int) v.getTag();
                            notifyDataSetChanged();

                            if (questClickListener != null) {
                                questClickListener.onItemClickListener(v, selectedPosition, remnantItems.get(selectedPosition));
                            }
                        }
                    }
                });
                break;
        }

        // Only the last row gets the dp_92 bottom margin; other rows are set back to 0 because a
        // recycled view keeps the margin from its previous bind.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        lp.bottomMargin = position == remnantItems.size() - 1 ?
                (int) holder.itemView.getContext().getResources().getDimension(R.dimen.dp_92) : 0;

        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return remnantItems.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public RemnantItem getSelectedRemnant() {
        // Returns null for -1 and for an index left past the end after the list shrank.
        return (selectedPosition >= 0 && selectedPosition < remnantItems.size() ? remnantItems.get(selectedPosition) : null);
    }

    /**
     * Accepts any value without a range check and calls no notify method, so the highlight on
     * screen changes only at the next rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Moves the selection up one row, wrapping from the first row to the last and stepping over
     * one category header. Does nothing while nothing is selected or the list is empty, and never
     * calls the click listener. A selection left past the end of a shorter list goes to its last
     * row.
     */
    public void selectUp() {
        if (selectedPosition >= 0 && !remnantItems.isEmpty()) {
            selectedPosition--;
            if (selectedPosition < 0 || selectedPosition >= remnantItems.size()) selectedPosition = remnantItems.size() - 1;
            if (remnantItems.get(selectedPosition).isCategory) {
                selectedPosition = selectedPosition > 0 ? selectedPosition - 1 : remnantItems.size() - 1;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Moves the selection down one row, wrapping to the top and stepping over a header. With
     * nothing selected it starts at row 0, and an index at or past the list size leaves it
     * unchanged. Like selectUp, it never calls the listener. Example: with rows [header, A, B] and
     * B (2) selected, 3 equals the size, so the index restarts at -1, and the recursive call moves
     * it to 0, a header, and then to 1.
     */
    public void selectDown() {
        if (selectedPosition < remnantItems.size() && !remnantItems.isEmpty()) {
            selectedPosition++;
            if (selectedPosition == remnantItems.size()) {
                selectedPosition = -1;
                selectDown();
            }
            if (remnantItems.get(selectedPosition).isCategory) {
                // A header in the last row wraps to the top: row 1 when row 0 is also a header and
                // there are at least two rows, else row 0.
                if (selectedPosition < remnantItems.size() - 1) selectedPosition++;
                else selectedPosition = (remnantItems.size() > 1 && remnantItems.get(0).isCategory) ? 1 : 0;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the given list itself, without notifying or resetting selectedPosition, so the caller
     * must trigger the refresh.
     */
    public void setRemnantItems(List<RemnantItem> remnantItems) {
        this.remnantItems = remnantItems;
    }

    public interface ItemClickListener {
        void onItemClickListener(View v, int position, RemnantItem remnantItem);
    }
}
