/*
 * Keeps its own list of items and shows each one by its getName. The closed spinner and the open
 * list share bind and differ only in layout and text view id. Both default to the platform's
 * simple spinner layouts, and only the open list's layout can be replaced.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter over items that carry their own id and display name.
 */
public class BaseSpinnerAdapter<T extends BaseSpinnerAdapter.Item> extends BaseAdapter {

    public enum ItemTypes {
        ITEM
    }

    public interface Item {
        ItemTypes getType();

        String getName();

        long getId();
    }

    private final LayoutInflater inflater;
    /**
     * setItems copies the elements in, so later changes to the caller's list do not reach the
     * adapter until setItems is called again.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * The closed view's layout has no setter and stays the platform's simple_spinner_item.
     */
    private int viewResource = android.R.layout.simple_spinner_item;
    private int viewTextId = android.R.id.text1;
    private int dropDownResource = android.R.layout.simple_spinner_dropdown_item;
    private int dropDownTextId = android.R.id.text1;

    public BaseSpinnerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> newItems) {
        items.clear();
        // A null list leaves the adapter empty.
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Layout of the open list's rows and the id of the TextView in it that shows the name.
     */
    public void setDropDownViewResource(int layoutRes, int textViewId) {
        this.dropDownResource = layoutRes;
        this.dropDownTextId = textViewId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's own id, so the spinner's selected item id is that id and not the row
        // position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, viewResource, viewTextId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, dropDownResource, dropDownTextId);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layoutRes, int textId) {
        // A recycled view is reused as it is; only its text is updated.
        View view = convertView != null ? convertView : inflater.inflate(layoutRes, parent, false);
        TextView text = view.findViewById(textId);
        // If the layout has no view with textId, the row is returned without a name.
        if (text != null) text.setText(getItem(position).getName());
        return view;
    }
}
