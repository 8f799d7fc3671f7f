/*
 * Shows a list of categories as checkbox rows in a RecyclerView and keeps each category's checked
 * flag in step with its row. An optional "all" checkbox checks or clears every category at once
 * and redraws the list. Clicking a single row unchecks the "all" box without clearing the other
 * rows, which the setClick and fromAll flags arrange between the row click listener and the "all"
 * box listener. Row taps are reported through ItemClickListener, and setStateForChecboxes enables
 * or disables every row checkbox.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

public class CategoriesViewAdapter extends RecyclerView.Adapter<CategoriesViewAdapter.ViewHolder> {

    private QuestCategories.QuestCategoriesList mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private CheckBox checkBoxAll;
    /**
     * Applied to every row checkbox both when its view is created and each time it is bound.
     */
    private boolean ensbleItem = true;
    /**
     * A row click sets setClick and fromAll just before it unchecks the "all" box, so the listener
     * below treats the resulting change as a row click and leaves the other rows alone.
     */
    private boolean setClick = true;
    private boolean fromAll = false;

    // data is passed into the constructor
    public CategoriesViewAdapter(Context context, QuestCategories.QuestCategoriesList data, CheckBox check) {
        this.mInflater = LayoutInflater.from(context);
        checkBoxAll = check;
        this.mData = data;
        if (check != null) {
            checkBoxAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the "all" box itself clears fromAll, so the skip below only
                    // applies while the last click was on a row.
                    fromAll = false;
                }
            });
            checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (isChecked) {
                            for (int i = 0; i < getmData().size(); i++) {
                                getmData().get(i).setChecked(true);
                            }
                            notifyDataSetChanged();
                        } else {
                            // For example, with all rows checked, a user unticks row 2. Its click
                            // sets setClick to false and fromAll to true, then unchecks this box,
                            // and this branch only restores setClick instead of clearing every
                            // row.
                            if (!setClick && fromAll) {
                                setClick = true;
                            } else {
                                for (int i = 0; i < getmData().size(); i++) {
                                    getmData().get(i).setChecked(false);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public CategoriesViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.category_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // getItemViewType returns the position, so viewType is the row index. Each holder is
        // created for exactly one category and its listener writes into that category; for
        // example, row 3 always sets mData.get(3).
        QuestCategories categor = mData.get(viewType);
        holder.myTextView.setText(categor.getName());
        holder.checkBox.setEnabled(ensbleItem);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                categor.setChecked(isChecked);
            }
        });

        // A user click on a row checkbox unchecks the "all" box, since every category may no
        // longer be checked.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick = false;
                fromAll = true;
                if (checkBoxAll != null) {
                    checkBoxAll.setChecked(false);
                }
            }
        });
        return holder;
    }


    // binds the checked state to the CheckBox in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // setChecked here also fires the row's change listener, which writes the same value back
        // to its category.
        holder.checkBox.setChecked(mData.get(position).isChecked());
        holder.checkBox.setEnabled(ensbleItem);
    }

    private QuestCategories.QuestCategoriesList getmData() {
        return mData;
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tvCatName);
            checkBox = itemView.findViewById(R.id.categoryCheck);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    QuestCategories getItem(int id) {
        return mData.get(id);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * The flag is applied to each row as it is bound in onBindViewHolder. The call then
     * redraws the list.
     */
    public void setStateForChecboxes(boolean enable){
        ensbleItem = enable;
        notifyDataSetChanged();
    }




    // callback for item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Giving each position its own view type stops RecyclerView from reusing one row's holder,
     * with its captured category, for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
