/*
 * Fills the rows of a dialog list from StepsAdapter.ItemForDialog entries. Each row shows the
 * item's name and its counter text through the FindialRow view binding.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import renbevio.app.com.renbevio.databinding.FindialRowBinding;

import java.util.List;

/**
 * Rows of the end-of-visit warning: each partly answered questionnaire with its "answered/total"
 * counter.
 */
class FinishVisitAdapterHeaders extends ArrayAdapter<StepsAdapter.ItemForDialog> {

    /**
     * Resource id 0 is never used, because getView inflates rows through the binding and does not
     * ask ArrayAdapter for a layout.
     */
    FinishVisitAdapterHeaders(Context context, List<StepsAdapter.ItemForDialog> items) {
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is rebound instead of being inflated again, which keeps scrolling cheap.
        FindialRowBinding binding = convertView == null
                ? FindialRowBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : FindialRowBinding.bind(convertView);
        StepsAdapter.ItemForDialog item = getItem(position);
        // With a null item neither text is set, so a recycled row keeps its earlier values.
        if (item != null) {
            binding.textViewQH.setText(item.name);
            binding.textViCounter.setText(item.namesCounters);
        }
        return binding.getRoot();
    }
}
