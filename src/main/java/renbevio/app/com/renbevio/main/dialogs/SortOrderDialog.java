/*
 * Shows a dialog in which the user reorders product groups by dragging, then applies or cancels
 * the new order. The caller passes a Sort and an OnAction. prepareList runs from onCreateView and
 * copies the Sort's groups into produstGroups, which the inner adapter displays and the drag
 * callback reorders. On Apply, the flags and the reordered groups go back into the caller's Sort,
 * each group's sortId is written to the TempProductGroupSort table, and onApply is called. Cancel
 * calls onCancel, and either button then dismisses the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.Collections;

public class SortOrderDialog extends SortOrderDialogClean implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private RecyclerView rvOrderItems;
    /**
     * The caller's own Sort object. Only Apply changes it, in place, so the caller sees the result
     * through its own reference.
     */
    private Sort sort;
    private OnAction onAction;
    /**
     * Working list that the adapter shows and that drags reorder. Each run of prepareList, that
     * is, each view creation, replaces it with a fresh copy.
     */
    private ArrayList<SortGroup> produstGroups = new ArrayList<>();


    /**
     * Both arguments are stored as given. aSort and its groupsSorting must be non-null by the time
     * the view is created, because prepareList iterates them. onAction may be null, since both
     * button handlers check for it.
     */
    public SortOrderDialog(OnAction onAction, Sort aSort) {
        super();

        this.sort = aSort;
        this.onAction = onAction;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is read only after super.onCreateView has returned the root view.
        // prepareList comes last because it needs rvOrderItems to be assigned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getBinding().textDialogTitle.setText(getString(R.string.order_dialog_title));
        rvOrderItems = getBinding().rvOrderItems;

        getBinding().tvButtonApply.setOnClickListener(this);
        getBinding().tvButtonCancel.setOnClickListener(this);
        prepareList();
        return view;
    }

    private void prepareList() {
        // This is a copy of sort.groupsSorting. Drag swaps land in the caller's Sort only when
        // Apply copies them back, before the apply loop over sort.groupsSorting.
        this.produstGroups = new ArrayList<>();
        for (SortGroup g : sort.groupsSorting) {
            produstGroups.add(new SortGroup(g.id, g.extId, g.name, g.color, g.sortId, g.description));
        }
        ProductGroupAdapter productsAdapter = new ProductGroupAdapter();
        rvOrderItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderItems.setAdapter(productsAdapter);
        // Drag to reorder; positions keep their sortId, so the moved groups swap sort ids
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Example: with A(sortId 1), B(2) and C(3), dragging A from 0 to 1 swaps the list
                // to B, A, C. The sortIds at positions 0 and 1 are then exchanged, giving B(1),
                // A(2), C(3), so sortIds stay in list order.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                Collections.swap(produstGroups, fromPosition, toPosition);
                int oldId = produstGroups.get(fromPosition).sortId;
                produstGroups.get(fromPosition).sortId = produstGroups.get(toPosition).sortId;
                produstGroups.get(toPosition).sortId = oldId;
                productsAdapter.notifyItemMoved(fromPosition, toPosition);
                return false;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        itemTouchHelper.attachToRecyclerView(rvOrderItems);
    }

    @Override
    public void onClick(View v) {
        // Apply fills the caller's Sort before it calls onApply, so the listener reads the new
        // values. Cancel leaves the Sort untouched. Any other view id falls through to the dismiss
        // below.
        switch (v.getId()) {
            case R.id.tvButtonApply: {
                getOrderViewModel().saveState();
                sort.byRecOrder = false;
                sort.byProductGroup = getBinding().switchAssortmentLists.isChecked();
                sort.bySortId = true;
                // clear followed by addAll keeps the caller's list instance and fills it with the
                // copied, reordered SortGroup objects.
                sort.groupsSorting.clear();
                sort.groupsSorting.addAll(produstGroups);

                for (SortGroup group : sort.groupsSorting) {
                    // sqlEscapeString quotes the id, and String.valueOf turns a null id into the
                    // text 'null'. sortId is an int, so %d inserts it without quoting.
                    Db.getInstance().execSQL(String.format("UPDATE TempProductGroupSort SET sortId = %d WHERE groupId = %s",
                            group.sortId, DatabaseUtils.sqlEscapeString(String.valueOf(group.id))));
                }
                if (onAction != null) {
                    onAction.onApply();
                }
            }
            break;
            case R.id.tvButtonCancel:
                if (onAction != null) {
                    onAction.onCancel();
                }
                break;
        }
        // Reached for both buttons, after the listener has been called.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }


    public void show(FragmentManager fragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Sort settings shared between the caller and this dialog. Apply always sets byRecOrder false
     * and bySortId true, and takes byProductGroup from the assortment-lists switch.
     */
    public static class Sort {
        public boolean byRecOrder = false;
        public boolean byProductGroup = true;
        public boolean bySortId = true;
        public ArrayList<SortGroup> groupsSorting = new ArrayList<>();
    }

    public interface OnAction {
        void onApply();

        void onCancel();
    }

    /**
     * One entry of groupsSorting. Its sortId is the value written to TempProductGroupSort on
     * Apply.
     */
    public static class SortGroup {
        public String id;
        public String extId;
        public String name;
        public String color;
        public int sortId;
        public String description;

        public SortGroup(String id, String extId, String aName, String aColor, int aSortId, String aDescription) {
            this.id = id;
            this.extId = extId;
            this.name = aName;
            this.color = aColor;
            this.sortId = aSortId;
            this.description = aDescription;
        }
    }

    /**
     * A non-static inner class, so it reads the dialog's current produstGroups directly.
     * prepareList builds a new adapter every time it replaces that list.
     */
    public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.SortGroupViewHolder> {
        private View.OnClickListener clickListener = v -> {
        };

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ProductGroupAdapter.SortGroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_sort, viewGroup, false);
            view.setOnClickListener(clickListener);
            return new SortGroupViewHolder(view);
        }

        public void onBindViewHolder(SortGroupViewHolder sortOrderViewHolder, int position) {
            SortGroup group = produstGroups.get(position);
            // color must be a string Color.parseColor accepts, such as #RRGGBB; otherwise binding
            // fails with IllegalArgumentException.
            sortOrderViewHolder.tvColor.setBackgroundColor(Color.parseColor(group.color));
            sortOrderViewHolder.tvName.setText(group.name);
        }

        public int getItemCount() {
            return produstGroups.size();
        }

        class SortGroupViewHolder extends RecyclerView.ViewHolder {

            final TextView tvColor;
            final TextView tvName;

            SortGroupViewHolder(View itemView) {
                super(itemView);
                this.tvColor = itemView.findViewById(R.id.tvColor);
                this.tvName = itemView.findViewById(R.id.tvName);
            }
        }
    }
}
