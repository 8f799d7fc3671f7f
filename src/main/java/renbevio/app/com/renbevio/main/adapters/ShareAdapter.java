/*
 * Lists share categories: each row is a quest header with a checkbox, a button and a nested
 * RecyclerView of its categories. Checking a header checks all its categories when
 * needEnableAllCategories is true, and unchecking it always clears them; the nested list is then
 * refreshed. Touching the checkbox or tapping the button sets the flag back to true. So a
 * programmatic setChecked made while the flag is false changes only the header.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.SharedQuestHeader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

import java.util.LinkedList;

public class ShareAdapter extends BaseAdapter {

    private final ShareActivity shareActivity;
    private final LinkedList<SharedQuestHeader> sharedQuestHeaders;
    /**
     * Public and mutable from outside. Only a check while it is true spreads to the categories;
     * unchecking always clears them.
     */
    public Boolean needEnableAllCategories = true;

    public ShareAdapter(ShareActivity context, LinkedList<SharedQuestHeader> list) {
        this.shareActivity = context;
        this.sharedQuestHeaders = list;
    }

    @Override
    public int getCount() {
        return sharedQuestHeaders.size();
    }

    @Override
    public Object getItem(int position) {
        return sharedQuestHeaders.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // At least 1, because ListView needs one or more view types. Together with the
        // position-based type, convertView is only ever reused for the same position.
        return Math.max(1, getCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // For distinct items this equals the position. Items that are equal by equals share the
        // index of the first one.
        return sharedQuestHeaders.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) shareActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                // Inflated without a parent, so the root layout's parameters come from the
                // ListView when the row is added.
                convertView = inflater.inflate(R.layout.share_row, null);
            }
        }
        if (convertView != null) {
            try {
                final SharedQuestHeader header = sharedQuestHeaders.get(position);
                Button btnShare = convertView.findViewById(R.id.btnCategory);
                btnShare.setText(header.getQuestHeaderItem().getStepName());
                // A new categories adapter is created on every getView call, including for reused
                // rows.
                final ShareCategoriesAdapter adapterCategories = new ShareCategoriesAdapter(shareActivity, header);
                CheckBox cbCategory = convertView.findViewById(R.id.checkboxCategory);
                cbCategory.setChecked(header.getQuestHeaderItem().isCheck());
                cbCategory.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    header.getQuestHeaderItem().setCheck(isChecked);
                    if (isChecked && needEnableAllCategories) {
                        for (QuestCategories category : header.getCategoriesList()) {
                            category.setChecked(true);
                        }
                    } else if (!isChecked) {
                        for (QuestCategories category : header.getCategoriesList()) {
                            category.setChecked(false);
                        }
                    }
                    adapterCategories.notifyDataSetChanged();
                });


                // Returning false lets the checkbox still handle the touch and toggle normally.
                cbCategory.setOnTouchListener((v, event) -> {
                    needEnableAllCategories = true;
                    return false;
                });

                btnShare.setOnClickListener(v -> {
                    needEnableAllCategories = true;
                    // Toggling the checkbox runs its change listener, so the button cascades to
                    // the categories exactly like a direct check.
                    cbCategory.setChecked(!cbCategory.isChecked());
                });

                final RecyclerView rvCategories = convertView.findViewById(R.id.recyclerViewCategories);
                rvCategories.setLayoutManager(new LinearLayoutManager(shareActivity, LinearLayoutManager.VERTICAL, false));
                // pass flings on to the enclosing scrolling parent
                rvCategories.setOnFlingListener(new RecyclerView.OnFlingListener() {
                    @Override
                    public boolean onFling(int velocityX, int velocityY) {
                        // The fling is reported as not consumed, and returning false lets the
                        // RecyclerView still fling its own content.
                        rvCategories.dispatchNestedFling(velocityX, velocityY, false);
                        return false;
                    }
                });
                rvCategories.setAdapter(adapterCategories);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }
}
