/*
 * Binds one row per category of a shared quest header. Each row holds a name button, a checkbox
 * and a horizontal strip of files found for that header and category. Checkbox state lives on the
 * category objects, and changes flow back to the header item shown by the ShareActivity's shared
 * adapter. Checking any category checks the header, and unchecking the last checked one unchecks
 * it; each change refreshes that outer list.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.SharedQuestHeader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

import java.util.ArrayList;

public class ShareCategoriesAdapter extends  RecyclerView.Adapter<ShareCategoriesAdapter.ViewHolder> {

    private final ShareActivity shareActivity;
    /**
     * Read by every row's listeners at click time, so they see the current categories and header
     * item rather than a copy taken at bind.
     */
    SharedQuestHeader sharedQuestHeader;

    public ShareCategoriesAdapter(ShareActivity context, SharedQuestHeader sharedQuestHeader) {
        this.shareActivity = context;
        this.sharedQuestHeader = sharedQuestHeader;
    }

    @Override
    public ShareCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.share_category_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShareCategoriesAdapter.ViewHolder holder, int i) {
        try {
            final QuestCategories category = sharedQuestHeader.getCategoriesList().get(i);
            // Falls back to a localized short label when the category has no name.
            holder.btnCategory.setText(category.getName() == null ? shareActivity.getString(R.string.qi_wh_cat_short) : category.getName());
            String iD = category.getiD() == null ? "" : category.getiD();
            // The ID is wrapped in single quotes before the lookup. For example, ID abc becomes
            // 'abc', and a null ID becomes ''.
            String[] selectorArgs = new String[]{"'" + iD + "'"};
            ArrayList<String> fileList = Files.getFilesByQHeaderIdAndQCategoryIds(this.sharedQuestHeader.getQuestHeaderItem().getQuestHeaderID(), selectorArgs[0], false);
            // The strip is only ever made visible here, never hidden. Because getItemViewType
            // gives each position its own type, a holder is only rebound to the same position.
            if (fileList.size() > 0) {
                holder.recyclerViewProtos.setVisibility(View.VISIBLE);
            }

            ImageListAdapterQShare imageListAdapterProto = new ImageListAdapterQShare(shareActivity, fileList);
            holder.recyclerViewProtos.setAdapter(imageListAdapterProto);

            // The old listener is removed before the bound state is applied. Otherwise setChecked
            // would fire the previous binding's listener and write the value into that listener's
            // category.
            holder.checkboxCategory.setOnCheckedChangeListener(null);
            holder.checkboxCategory.setChecked(category.isChecked());
            holder.checkboxCategory.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    category.setChecked(isChecked);
                    // Only the first check of a category while the header is unchecked changes the
                    // header. needEnableAllCategories is cleared before the outer list is
                    // refreshed.
                    if (isChecked && !sharedQuestHeader.getQuestHeaderItem().isCheck()) {
                        sharedQuestHeader.getQuestHeaderItem().setCheck(true);
                        shareActivity.getSharedAdapter().needEnableAllCategories = false;
                        shareActivity.getSharedAdapter().notifyDataSetChanged();
                    } else if (!isChecked){
                        // Uncheck the header once no category remains checked
                        boolean allDisabled = true;
                        for (QuestCategories c: sharedQuestHeader.getCategoriesList()) {
                            if (c.isChecked()) {
                                allDisabled = false;
                                break;
                            }
                        }
                        if (allDisabled) {
                            sharedQuestHeader.getQuestHeaderItem().setCheck(false);
                            shareActivity.getSharedAdapter().notifyDataSetChanged();
                        }
                    }
            });
            // Tapping the name toggles the checkbox, so it goes through the same listener as a
            // direct check.
            holder.btnCategory.setOnClickListener(v -> {
                holder.checkboxCategory.setChecked(!holder.checkboxCategory.isChecked());
            });
        } catch (Exception ex) {
            // A failure anywhere in the bind is only printed, which can leave the row partly
            // bound.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView never moves a
        // holder between positions.
        return position;
    }


    @Override
    public int getItemCount() {
        // The row count is read from the header's list on each call, so changes to that list show
        // after a notify.
        return sharedQuestHeader.getCategoriesList().size();
    }

    /**
     * Non-static, so the holder can use the adapter's activity to build its layout manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final Button btnCategory;
        final CheckBox checkboxCategory;
        final RecyclerView recyclerViewProtos;

        ViewHolder(View itemView) {
            super(itemView);
            btnCategory = itemView.findViewById(R.id.btnCategory);
            checkboxCategory = itemView.findViewById(R.id.checkboxCategory);
            recyclerViewProtos =(itemView.findViewById(R.id.recyclerViewProtos));
            // The horizontal layout manager is attached once per holder; each bind only swaps the
            // adapter.
            recyclerViewProtos.setLayoutManager(new LinearLayoutManager(shareActivity, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
