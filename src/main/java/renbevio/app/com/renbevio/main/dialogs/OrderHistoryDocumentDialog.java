/*
 * Shows the products of one past order, summed per product, as a checklist, and on confirm copies
 * the ticked quantities into the current sale grid. onCreateView sets the title from the order's
 * CreateDate and wires the select-all box and buttons. It then calls prepareList, which fills the
 * products list and productsMap with the same Product objects and attaches the adapter, whose
 * checkboxes write each checked flag back into those objects. onClick walks the caller's cursor
 * and matches each row's ProductExtID against productsMap. For each ticked row without a promo
 * action it writes the quantity into column columnToSet, saves the row and recalculates totals,
 * then closes this dialog and any parent dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderHistoryDocumentDialog extends DialogFragment implements View.OnClickListener {
    private String twinId;
    private String posId;
    private String docId;
    private RecyclerView rvItems;
    private DialogFragment parentDialog;
    private int itemIdIdx;
    private int columnToSet;
    /**
     * Keeps query order so adapter positions are list indexes; productsMap below holds the same
     * objects keyed by ProductId, so a flag ticked through the list is seen by the lookup in
     * onClick.
     */
    private ArrayList<Product> products = new ArrayList<>();
    private HashMap<String, Product> productsMap = new HashMap<>();
    private Cursor mCursor;
    private DataGrid mGrid;
    private DocSale mDocSale;

    /**
     * onClick treats the n-th row of mCursor as grid row n of mGrid, so the cursor's row order
     * must match the grid's rows.
     */
    public OrderHistoryDocumentDialog(String twinId, String posId, String docId, int columnToSet, int itemIdIdx, Cursor mCursor, DataGrid mGrid, DocSale mDocSale) {
        this.twinId = twinId;
        this.posId = posId;
        this.docId = docId;
        this.columnToSet = columnToSet;
        this.itemIdIdx = itemIdIdx;
        this.mCursor = mCursor;
        this.mGrid = mGrid;
        this.mDocSale = mDocSale;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_orders_history_document, null);

        TextView tvTitle = view.findViewById(R.id.textDialogTitle);
        // Single quotes in docId are doubled so they stay inside the SQL literal, e.g. O'1 becomes
        // 'O''1'; a null docId becomes the text "null" through String.valueOf.
        tvTitle.setText(getString(R.string.history_order_from) + " " + Db.getInstance().getDataStringValue("select CreateDate from OrderHeaders where ID = '" + String.valueOf(docId).replace("'", "''") + "'", ""));
        rvItems = view.findViewById(R.id.rvProducts);

        CheckBox cbAll = view.findViewById(R.id.cbSelectAll);
        // Sets the flag on every product, then rebinds all rows so each checkbox shows the new
        // state.
        cbAll.setOnCheckedChangeListener((compoundButton, checked) -> {
            for (Product product : products)
                product.checked = checked;
            rvItems.getAdapter().notifyDataSetChanged();
        });

        TextView tvButton = view.findViewById(R.id.tvButtonCancel);
        tvButton.setOnClickListener(this);
        tvButton = view.findViewById(R.id.tvButtonOk);
        tvButton.setOnClickListener(this);

         // Must run after rvItems is assigned above, because prepareList attaches the adapter to
         // it.
         prepareList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by onResume, so it is widened to full screen width here while
        // the height follows the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void prepareList() {

        RenbevioCursorWrapper cursorWrapper = null;
        try {
            // Sums quantity per product, so a product on two order lines of 3 and 2 appears once
            // with 5; ProductId is the key that onClick compares with the grid's ProductExtID.
            String sql = "select p.ProductId, p.ExtID, p.Name, sum(oi.Quantity) as Quantity\n" +
                    "from OrderItems oi\n" +
                    "join Products p ON oi.ProductExtID = p.ProductId\n" +
                    "where oi.OrderHeaderID = '" + String.valueOf(docId).replace("'", "''") + "' \n" +
                    "GROUP BY p.ProductId";

            cursorWrapper = new RenbevioCursorWrapper(sql);

            if (cursorWrapper.moveToFirst()) {
                do {
                    String id = cursorWrapper.getString("ProductId");
                    String extId = cursorWrapper.getString("ExtID");
                    String name = cursorWrapper.getString("Name");
                    float quantity = cursorWrapper.getFloat("Quantity");

                    Product product = new Product(id, extId, name, quantity);
                    products.add(product);
                    // GROUP BY yields one row per ProductId, so no entry is overwritten here.
                    productsMap.put(id, product);

                } while (cursorWrapper.moveToNext());
            }

        } catch (Exception e) {
            // A failed query or read is only printed; the products read before the failure stay in
            // the list and the adapter is still attached.
            e.printStackTrace();
        } finally {
            try {
                // Closes the wrapper even when the loop threw; an error while closing is printed
                // and ignored.
                if (cursorWrapper != null && !cursorWrapper.isClosed())
                    cursorWrapper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ProductsAdapter adapter = new ProductsAdapter();
        rvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rvItems.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvButtonCancel:
                dismiss();
                break;
            case R.id.tvButtonOk:
                // Counts cursor rows from 0 and is used as the grid row index, so it advances for
                // every row, skipped or not.
                int position = 0;
                if (mCursor.moveToFirst()) {
                    // Column indexes are looked up once before the loop; Cursor.getColumnIndex
                    // gives -1 for a missing column.
                    int productExtIdIdx = mCursor.getColumnIndex("ProductExtID");

                    int promoActionIIdx = mCursor.getColumnIndex("PromoActionI");
                    int promoActionIIIdx = mCursor.getColumnIndex("PromoActionII");

                    do {

                        String productExtId = mCursor.getString(productExtIdIdx);
                        String promoActionI = mCursor.getString(promoActionIIdx);
                        String promoActionII = mCursor.getString(promoActionIIIdx);

                        // rows taking part in a promo action are left unchanged
                        boolean promoActionExist = !TextUtils.isEmpty(promoActionI) || !TextUtils.isEmpty(promoActionII);

                        // Example: a row with ProductExtID "A" and both promo columns empty, where
                        // product A is ticked with quantity 5, gets 5 written into column
                        // columnToSet; unticked or unknown products leave the row as it was.
                        if (!promoActionExist && productsMap.containsKey(productExtId) && productsMap.get(productExtId).checked) {
                            mGrid.setCellValue(position, columnToSet, productsMap.get(productExtId).quantity);

                            // position matches the row just read, so this keeps the cursor there
                            // and reads that row's item id for the database update.
                            if (mCursor.moveToPosition(position)) {
                                int itemId = mCursor.getInt(itemIdIdx);
                                mDocSale.mDocDetails.updateRowInDb(mGrid, itemId);
                            }
                            // Totals are recalculated after each changed row, not once at the end.
                            mDocSale. mDocDetails.calculateTotals();
                        }
                        position++;

                    } while (mCursor.moveToNext());
                }

                // After a confirm, closing the parent as well returns straight to the sale; Cancel
                // closes only this dialog.
                dismiss();
                if (parentDialog != null)
                    parentDialog.dismiss();
                break;
        }
    }

    /**
     * Set by the order list so that confirming here also closes the list.
     */
    public void setParentDialog(DialogFragment parentDialog) {
        this.parentDialog = parentDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager manager) {
        // The simple class name is used as the fragment tag.
        show(manager, this.getClass().getSimpleName());
    }

    public class ProductsAdapter extends RecyclerView.Adapter<OrderHistoryDocumentDialog.ProductsAdapter.ProductViewHolder> {

        /**
         * One listener serves every row; the row's position comes from the tag set in
         * onBindViewHolder, and an untagged box is ignored.
         */
        private CompoundButton.OnCheckedChangeListener listener = (compoundButton, checked) -> {
            Integer position = (Integer) compoundButton.getTag();
            if (position != null)
                products.get(position).checked = checked;
        };

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public OrderHistoryDocumentDialog.ProductsAdapter.ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_in_history_order, parent, false);

            CheckBox cbSeleceted = view.findViewById(R.id.cbSelected);
            // The listener is attached once when the view is created; the tag set at bind time
            // decides which product it changes.
            cbSeleceted.setOnCheckedChangeListener(listener);

            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ProductsAdapter.ProductViewHolder holder = new ProductsAdapter.ProductViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ProductsAdapter.ProductViewHolder holder, int position) {
            Product product = products.get(position);
            holder.tvExtId.setText(product.extId);
            holder.tvName.setText(product.name);
            // The float is shown as Java prints it, e.g. 5.0.
            holder.tvQuantity.setText(String.valueOf(product.quantity));

            // The tag is set before setChecked because setChecked can fire the shared listener,
            // which must then update the product at this position and not one from the view's
            // previous use.
            holder.cbSelected.setTag(position);
            holder.cbSelected.setChecked(product.checked);
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        class ProductViewHolder extends RecyclerView.ViewHolder {
            final TextView tvExtId;
            final TextView tvName;
            final TextView tvQuantity;
            final CheckBox cbSelected;

            ProductViewHolder(View itemView) {
                super(itemView);

                tvExtId = itemView.findViewById(R.id.tvExtId);
                tvName = itemView.findViewById(R.id.tvName);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);
                cbSelected = itemView.findViewById(R.id.cbSelected);
            }
        }
    }

    /**
     * checked starts false, so nothing is copied into the grid until the user ticks a row or uses
     * select-all.
     */
    private class Product {
        boolean checked = false;
        String id;
        String extId;
        String name;
        float quantity;

        public Product(String id, String extId, String name, float quantity) {
            this.id = id;
            this.extId = extId;
            this.name = name;
            this.quantity = quantity;
        }
    }
}
