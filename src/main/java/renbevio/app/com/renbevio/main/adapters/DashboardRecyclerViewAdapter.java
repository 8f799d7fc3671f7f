/*
 * Binds a list of DashboardItems.DashboardItem cards to a RecyclerView, using one
 * fragment_dashboard_item layout per card. Each card shows a title and a background color on its
 * inner LinearLayout. It also shows a two-by-two block of left and right subtitles above left and
 * right values. The ViewHolder looks up its views once, when it is created, and onBindViewHolder
 * copies the item's fields into them on every bind, keeping the bound item in mItem.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.DashboardItems;

import java.util.List;

/**
 * Адаптер для карточек дашборда
 */

public class DashboardRecyclerViewAdapter extends RecyclerView.Adapter<DashboardRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is held by reference, so the count and the bound content follow whatever the list
     * contains when the RecyclerView asks.
     */
    private final List<DashboardItems.DashboardItem> mValues;

    public DashboardRecyclerViewAdapter(List<DashboardItems.DashboardItem> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself
        // and the item layout's params come from the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_dashboard_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every field is written on each bind, so a recycled holder shows nothing left over from
        // its earlier card.
        holder.mItem = mValues.get(position);
        holder.mContentTitle.setText(mValues.get(position).title);
        // The value goes straight to setBackgroundColor, which takes an ARGB color value rather
        // than a resource id.
        holder.ln.setBackgroundColor(mValues.get(position).color);
        holder.textViewTitleLeft.setText(mValues.get(position).subTitleLeft);
        holder.textViewTitleRight.setText(mValues.get(position).subTitleRight);
        holder.textViewValueLeft.setText(mValues.get(position).valueLeft);
        holder.textViewValueRight.setText(mValues.get(position).valueRight);

        holder.mView.setOnClickListener(
                new View.OnClickListener() {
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
        private final View mView;
        private final TextView mContentTitle;
        private final TextView textViewTitleRight;
        private final TextView textViewTitleLeft;
        private final LinearLayout  ln;
        private final TextView textViewValueLeft;
        private final TextView textViewValueRight;


        private DashboardItems.DashboardItem mItem;

        /**
         * In the layout ids, Line1 holds the subtitles and Line2 the values; suffix _1 is the left
         * column and _2 the right.
         */
        ViewHolder(View view) {
            super(view);
            mView = view;
            mContentTitle = view.findViewById(R.id.textInfoDash_title);
            textViewTitleRight = view.findViewById(R.id.textViewLine1Info_2);
            textViewTitleLeft = view.findViewById(R.id.textViewLine1Info_1);
            ln = view.findViewById(R.id.background_dashboard_item);
            textViewValueLeft = view.findViewById(R.id.textViewLine2Info_1);
            textViewValueRight = view.findViewById(R.id.textViewLine2Info_2);
        }

        @Override
        public String toString() {
            // Appends the title currently shown, in quotes, to the default holder description, for
            // example ... 'Sales'.
            return super.toString() + " '" + mContentTitle.getText() + "'";
        }
    }
}
