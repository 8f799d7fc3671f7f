package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A flat list of group headers (item type 1000), each followed by its rows. A tap on a header
 * hides or shows the rows of its group. allItems holds every item, visibleItems the shown ones,
 * indexed by adapter position.
 */
public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 1000;

    protected final Context mContext;
    protected List<T> allItems = new ArrayList<>();
    protected List<T> visibleItems = new ArrayList<>();
    private final Set<T> collapsedHeaders = new HashSet<>();

    public ExpandableRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<T> items) {
        allItems = items;
        collapsedHeaders.clear();
        updateVisibleItems();
    }

    protected View inflate(int resourceID, ViewGroup viewGroup) {
        return LayoutInflater.from(mContext).inflate(resourceID, viewGroup, false);
    }

    private void updateVisibleItems() {
        List<T> visible = new ArrayList<>();
        boolean collapsed = false;
        for (T item : allItems) {
            if (item.ItemType == TYPE_HEADER) {
                collapsed = collapsedHeaders.contains(item);
                visible.add(item);
            } else if (!collapsed) {
                visible.add(item);
            }
        }
        visibleItems = visible;
        notifyDataSetChanged();
    }

    public boolean isExpanded(int position) {
        return !collapsedHeaders.contains(visibleItems.get(position));
    }

    public void toggleExpanded(int position) {
        T header = visibleItems.get(position);
        if (!collapsedHeaders.remove(header)) {
            collapsedHeaders.add(header);
        }
        updateVisibleItems();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).ItemType;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    public static class ListItem {
        public int ItemType;

        public ListItem(int itemType) {
            ItemType = itemType;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A group header; the arrow points up while the group is open.
     */
    public static class HeaderViewHolder extends ViewHolder implements View.OnClickListener {
        private final ImageView arrow;

        public HeaderViewHolder(View view, ImageView arrow) {
            super(view);
            this.arrow = arrow;
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            RecyclerView.Adapter<?> adapter = getBindingAdapter();
            if (arrow != null && adapter instanceof ExpandableRecyclerAdapter) {
                arrow.setImageResource(((ExpandableRecyclerAdapter<?>) adapter).isExpanded(position)
                        ? R.drawable.ic_keyboard_arrow_up_48px : R.drawable.ic_keyboard_arrow_down_48px);
            }
        }

        @Override
        public void onClick(View v) {
            RecyclerView.Adapter<?> adapter = getBindingAdapter();
            int position = getBindingAdapterPosition();
            if (adapter instanceof ExpandableRecyclerAdapter && position != RecyclerView.NO_POSITION) {
                ((ExpandableRecyclerAdapter<?>) adapter).toggleExpanded(position);
            }
        }
    }
}
