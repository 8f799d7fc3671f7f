/*
 * Array adapter whose filter never narrows the list: any constraint yields every item of the list
 * given at construction, and publishing the results only refreshes the adapter.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

public  class FilterAdapter<T> extends ArrayAdapter<T>
{
    private final List<T> items;

    private final Filter filter = new KNoFilter();

    public FilterAdapter(Context context, int viewResource, List<T> items)
    {
        super(context, viewResource, items);
        this.items = items;
    }

    public Filter getFilter()
    {
        return filter;
    }

    private class KNoFilter extends Filter
    {
        /**
         * The prefix is ignored; the results hold the same list object and its current size.
         */
        protected FilterResults performFiltering(CharSequence prefix)
        {
            FilterResults results = new FilterResults();

            results.values = items;
            results.count = items.size();

            return results;
        }

        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // The results are not applied; notifyDataSetChanged redraws from the adapter's own
            // data.
            FilterAdapter.this.notifyDataSetChanged();
        }
    }
}
