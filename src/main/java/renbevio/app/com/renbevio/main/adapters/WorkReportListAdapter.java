/*
 * A RecyclerView adapter that shows each work report item's name and quantity in a row inflated
 * from a generated binding. setWorkReportItems replaces the list and rebinds everything. Each
 * position reports its own view type.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.WorkReportItemBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;

import java.util.ArrayList;
import java.util.List;

public class WorkReportListAdapter extends RecyclerView.Adapter<WorkReportListAdapter.ViewHolder> {
    /**
     * Overwritten on each onCreateViewHolder call. Rows rely on the views their holder keeps, not
     * on this field.
     */
    private WorkReportItemBinding binding;

    private final Context context;
    /**
     * Empty until setWorkReportItems is called, so the list shows no rows at first.
     */
    private List<WorkReportItem> workReportItems;

    public WorkReportListAdapter(Context context) {
        this.context = context;
        workReportItems = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and rebinds all rows. Later changes to that list need
     * another notify.
     */
    public void setWorkReportItems(List<WorkReportItem> workReportItems) {
        this.workReportItems = workReportItems;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = WorkReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        final WorkReportItem workReportItem = getItem(pos);
        if (workReportItem != null) {
            holder.name.setText(workReportItem.getName());
            // The quantity goes through String.valueOf so setText gets text, not a resource id.
            holder.count.setText(String.valueOf(workReportItem.getQuantity()));
        }
    }

    @Override
    public int getItemCount() {
        return workReportItems.size();
    }

    public WorkReportItem getItem(int index) {
        return workReportItems.get(index);
    }


    /**
     * Each position is its own view type, so RecyclerView does not share holders between
     * positions.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;



        ViewHolder(WorkReportItemBinding binding) {
            super(binding.getRoot());
            name = binding.name;
            count = binding.count;


        }
    }


}
