/*
 * Shows a list of contract headers in a RecyclerView, one fragment_itemclient row per
 * ContractHeaders entry. The list given to the constructor is held by reference and read on every
 * bind, so its current size decides the row count, and any change to it needs a RecyclerView
 * notify call before the rows update.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;

import java.util.List;

public class ItemClientRecyclerViewAdapter extends RecyclerView.Adapter<ItemClientRecyclerViewAdapter.ViewHolder> {

    /**
     * Indexed by adapter position in onBindViewHolder and sized in getItemCount; a null list
     * passed to the constructor fails as soon as getItemCount runs.
     */
    private final List<ContractHeaders> mValues;

    public ItemClientRecyclerViewAdapter(List<ContractHeaders> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_itemclient, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.contentSerNumb.setText(mValues.get(position).getCode());
        holder.contentInfo.setText(mValues.get(position).getName());
        // String.valueOf turns the delay into text first, because a raw int passed to
        // TextView.setText is taken as a string resource id.
        holder.contentDelayLimit.setText(String.valueOf(mValues.get(position).getPaymentDelay()));
        holder.contentBegDate.setText(mValues.get(position).getValidFrom());
        holder.contentEndDate.setText(mValues.get(position).getValidTo());
        // The contract name is shown twice, in contentInfo and again in this header-name view.
        holder.contentContractHeaderName.setText(mValues.get(position).getName());
        holder.contentHeader.setText(mValues.get(position).getClientExtId());
        // A new listener is set on each bind, so a recycled row never keeps the listener from the
        // position it showed before.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView contentSerNumb;
        final TextView contentInfo;
        final TextView contentDelayLimit;
        final TextView contentBegDate;
        final TextView contentEndDate;
        final TextView contentContractHeaderName;
        final TextView contentHeader;
        final View mView;

        /**
         * Each child view is looked up once when the holder is created, so later binds do not
         * search the view tree again.
         */
        ViewHolder(View view) {
            super(view);
            mView = view;
            contentSerNumb = view.findViewById(R.id.contentSerNumb);
            contentInfo = view.findViewById(R.id.contentInfo);
            contentDelayLimit = view.findViewById(R.id.contentDelayLimit);
            contentBegDate = view.findViewById(R.id.contentBegDate);
            contentEndDate = view.findViewById(R.id.contentEndDate);
            contentContractHeaderName = view.findViewById(R.id.contentContractHeaderName);
            contentHeader = view.findViewById(R.id.contentHeader);
        }
    }
}
