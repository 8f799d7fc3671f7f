/*
 * A RecyclerView adapter that shows work report rows, each with a name, a weekly plan and up to
 * five weekly fact values. setWorkReportItems swaps in a new list and asks for a full rebind.
 * onCreateViewHolder inflates a generated binding, and ViewHolder keeps its text views.
 * onBindViewHolder reads the item at the row's position through getItem and fills those views.
 * Because getItemViewType returns the position, RecyclerView treats every row as its own view
 * type, so a holder is only reused for the position it was made for.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.WorkReportHistoryItemBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;

import java.util.ArrayList;
import java.util.List;

public class WorkReportHistoryListAdapter extends RecyclerView.Adapter<WorkReportHistoryListAdapter.ViewHolder> implements InitBindings {
    /**
     * Holds the binding inflated most recently and is overwritten on every onCreateViewHolder
     * call. Each holder keeps its own view references, so rows do not depend on this field.
     */
    WorkReportHistoryItemBinding binding;

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until data is set. It is replaced whole by
     * setWorkReportItems.
     */
    private List<WorkReportItem> workReportItems;

    public WorkReportHistoryListAdapter(Context context) {
        this.context = context;
        workReportItems = new ArrayList<>();
    }

    /**
     * Stores the caller's list by reference. If the caller changes that list later, the rows only
     * update after another notify call.
     */
    public void setWorkReportItems(List<WorkReportItem> workReportItems) {
        this.workReportItems = workReportItems;
        // Rebinds every visible row, because the adapter does not work out which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = WorkReportHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.work_report_history_item, parent, false);
        // The holder is built from the binding, so it takes its views from binding.getRoot().
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        // Uses List.get, so a position outside the list throws rather than returning null. The
        // null check only skips null entries stored in the list.
        final WorkReportItem workReportItem = getItem(pos);
        if (workReportItem != null) {
            holder.name.setText(workReportItem.getName());
            // The plan number is turned into text with String.valueOf, because setText with an int
            // would be read as a resource id.
            holder.planeWeek.setText(String.valueOf(workReportItem.getPlanForTheWeek()));

            // Fact values map to the week slots by index, 0 to countWeek1 and 4 to countWeek5.
            // Values past index 4 match no case and are not shown. Slots past the list's size are
            // cleared.
            holder.countWeek1.setText("");
            holder.countWeek2.setText("");
            holder.countWeek3.setText("");
            holder.countWeek4.setText("");
            holder.countWeek5.setText("");
            // Example: facts [3, 5] put "3" in countWeek1 and "5" in countWeek2 and make both
            // visible. countWeek3 to countWeek5 keep the empty text set above.
            for (int i = 0; i < workReportItem.getFactByWeek().size(); i++) {
                switch (i) {
                    case 0:
                        holder.countWeek1.setVisibility(View.VISIBLE);
                        holder.countWeek1.setText(String.valueOf(workReportItem.getFactByWeek().get(i)));
                        break;
                    case 1:
                        holder.countWeek2.setVisibility(View.VISIBLE);
                        holder.countWeek2.setText(String.valueOf(workReportItem.getFactByWeek().get(i)));
                        break;
                    case 2:
                        holder.countWeek3.setVisibility(View.VISIBLE);
                        holder.countWeek3.setText(String.valueOf(workReportItem.getFactByWeek().get(i)));
                        break;
                    case 3:
                        holder.countWeek4.setVisibility(View.VISIBLE);
                        holder.countWeek4.setText(String.valueOf(workReportItem.getFactByWeek().get(i)));
                        break;
                    case 4:
                        holder.countWeek5.setVisibility(View.VISIBLE);
                        holder.countWeek5.setText(String.valueOf(workReportItem.getFactByWeek().get(i)));
                        break;
                }
            }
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
     * Returning the position gives each row a distinct view type. onCreateViewHolder ignores the
     * viewType and always inflates the same layout.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void initBindings() {

    }

    /**
     * Caches the binding's text views so binding a row does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView planeWeek;
        TextView countWeek1;
        TextView countWeek2;
        TextView countWeek3;
        TextView countWeek4;
        TextView countWeek5;



        /**
         * The item view is the binding's root. Every field is copied from the binding before the
         * holder is used.
         */
        ViewHolder(WorkReportHistoryItemBinding binding) {
            super(binding.getRoot());
            name = binding.name;
            planeWeek = binding.planeWeek;
            countWeek1 = binding.countWeek1;
            countWeek2 = binding.countWeek2;
            countWeek3 = binding.countWeek3;
            countWeek4 = binding.countWeek4;
            countWeek5 = binding.countWeek5;
        }


    }



}
