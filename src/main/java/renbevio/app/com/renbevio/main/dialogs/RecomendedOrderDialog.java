/*
 * Shows a list of products with suggested order quantities and writes the quantities the user
 * checks into a sale document's grid. The suggestions come either from stored recommended orders
 * for the twin or from a 1.5 rule computed from past orders and remnant counts. The constructor
 * takes the grid, its cursor, the target column and the document. onCreateView builds the view and
 * calls prepareList, which fills products, productsMap and, for the business source,
 * productRemnantsMap. The row checkboxes and the select-all box change the shared checked flags on
 * Product objects. On OK, onClick walks the grid cursor row by row, matches each row to a product,
 * writes the quantity, saves the row and recalculates totals.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.HashMap;

public class RecomendedOrderDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Source of the suggested quantities; each constant carries the string resource that is quoted
     * in the dialog title.
     */
    public enum RecomendedOrderType {
        FROM_BUSSINES_SYSTEM(R.string.recommendedOrder_business),
        FROM_RULES_1_5(R.string.recommendedOrder_1_5);

        /**
         * String resource id for the source's display name, read in onCreateView.
         */
        int nameRes;

        RecomendedOrderType(int nameRes) {
            this.nameRes = nameRes;
        }
    }

    private RecyclerView rvProducts;
    /**
     * Products in display order; adapter positions and checkbox tags are indexes into this list.
     */
    private ArrayList<Product> products = new ArrayList<>();
    /**
     * Same Product objects keyed by ProductId; onClick uses it to find the product for each grid
     * row by that row's ProductExtID value.
     */
    private HashMap<String, Product> productsMap = new HashMap<>();
    /**
     * Filled only for FROM_BUSSINES_SYSTEM, with the Remnants entered in the current order per
     * ProductId; subtracted on OK when the local setting allows it.
     */
    private HashMap<String, Float> productRemnantsMap = new HashMap<>();

    private RecomendedOrderType recomendedOrderType;
    private String twinId;
    private String posId;
    /**
     * Grid column that receives the applied quantity.
     */
    private int columnToSet;

    /**
     * Column index in mCursor of the row id passed to updateRowInDb.
     */
    private int itemIdIdx;
    /**
     * Cursor behind mGrid; onClick treats its row positions as grid row numbers.
     */
    private Cursor mCursor;
    private DataGrid mGrid;
    private DocSale mDocSale;

    /**
     * Used by the system when it rebuilds the dialog; onCreate then closes it.
     */
    public RecomendedOrderDialog() {
    }

    /**
     * Values are kept only in fields, not in fragment arguments, so a system rebuild goes through
     * the empty constructor and onCreate closes that instance.
     */
    public RecomendedOrderDialog(RecomendedOrderType recomendedOrderType,
                                 String twinId,
                                 String posId,
                                 int columnToSet,
                                 int itemIdIdx,
                                 Cursor cursor,
                                 DataGrid grid,
                                 DocSale docSale) {
        this.recomendedOrderType = recomendedOrderType;
        this.twinId              = twinId;
        this.posId               = posId;
        this.columnToSet         = columnToSet;
        this.itemIdIdx           = itemIdIdx;
        this.mCursor             = cursor;
        this.mGrid               = grid;
        this.mDocSale            = docSale;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after recreation, the dialog has lost the grid, cursor and
        // document it writes into.
        if (mDocSale == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V =  inflater.inflate(R.layout.dialog_recomended_order, null);

        ((TextView) V.findViewById(R.id.textDialogTitle)).setText(getString(R.string.doc_sale_recommendedOrder_title_apply) + " \"" + getString(recomendedOrderType.nameRes) + "\"");

        // Assigned before prepareList, which sets the layout manager and adapter on it.
        rvProducts = V.findViewById(R.id.rvProducts);

        ((CheckBox) V.findViewById(R.id.cbSelectAll)).setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            // Sets every product and redraws all rows, so rebinding calls setChecked on visible
            // boxes; their listener then writes the same value back.
            for (Product product : products) {
                product.checked = isChecked;
            }
            rvProducts.getAdapter().notifyDataSetChanged();
        });

        V.findViewById(R.id.tvButtonCancel).setOnClickListener(this);
        V.findViewById(R.id.tvButtonOk).setOnClickListener(this);

        // Runs on every view creation; the lists are fields and are not cleared first, so rows are
        // only added here.
        prepareList();

        return V;
    }

    /**
     * Runs the query for the selected source, fills the lists and attaches the adapter. A query
     * exception is only logged, so the list shows whatever rows were read before it.
     */
    private void prepareList() {
        RenbevioCursorWrapper cursor = null;


        switch (recomendedOrderType) {
            case FROM_BUSSINES_SYSTEM:
                try {
                    // Takes the stored quantity per product for this twin, joined to the current
                    // order's temp items so that only products already in this order appear,
                    // together with the Remnants entered for them.
                    String sql = "select p.ProductId, p.ExtID, p.Name, ro.Quantity, tio.Remnants \n" +
                            "from RecommendedOrders ro \n" +
                            "join Products p ON ro.ProductId = p.ProductId \n" +
                            "join TempOrderItems tio ON p.ProductId = tio.ProductExtID AND tio.OrderHeaderID = '" + mDocSale.docId + "' \n" +
                            "where TwinId = '" + twinId + "'";
                    
                    cursor = new RenbevioCursorWrapper(sql);

                    if (cursor.moveToFirst()) {
                        do {
                            String id = cursor.getString("ProductId");
                            String extId = cursor.getString("ExtID");
                            String name = cursor.getString("Name");
                            float quantity = cursor.getFloat("Quantity");
                            float remains = cursor.getFloat("Remnants");

                            Product product = new Product(id, extId, name, quantity);
                            products.add(product);
                            productsMap.put(id, product);
                            // Remnants are kept per ProductId so onClick can subtract them from
                            // the stored quantity.
                            productRemnantsMap.put(id, remains);

                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the cursor whether or not reading failed; a
                    // close error is only logged.
                    try {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case FROM_RULES_1_5:

                // Stays empty when there is no active visit, so the remnant filters below compare
                // VisitID with an empty string.
                String visitId = "";
                Visits currentVisit;
                // Temporary documents use the temporary visit; others use the current visit.
                if (mDocSale.isTemp()) {
                    currentVisit = RenbevioContext.getInstance().getTemp_visit();
                } else {
                    currentVisit = RenbevioContext.getInstance().getCurrentVisit();
                }
                if (currentVisit != null && currentVisit.active) {
                    visitId = currentVisit.getId();
                }

                // Counts this order's temp items that have a non-empty remnant value entered.
                String removeSql = String.format("SELECT count(*) \n" +
                        "FROM TempOrderItems tio \n" +
                        "JOIN Products p ON p.ProductId = tio.ProductExtID \n" +
                        "WHERE tio.OrderHeaderID = '%s' AND tio.Remnants IS NOT NULL AND tio.Remnants != ''\n" +
                        "ORDER BY p.Name ASC", mDocSale.docId);

                int countExRemains =  Db.getInstance().getDataIntValue(removeSql, 0);

                // Remnants entered in the current order take priority over the latest remnant document
                String additionalJoin;
                String remainsFieldName = "rdd.Quantity";
                // Picks the source of current stock. For example, with 3 items carrying remnants
                // the query uses toi.Remnants and only those 3 products can pass the join; with 0
                // it uses the newest remnant document for this point of sale, limited to the
                // current visit.
                if (countExRemains > 0) {
                    additionalJoin = "JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtID AND toi.OrderHeaderID = '" + mDocSale.docId + "' \n" +
                            " AND toi.Remnants IS NOT NULL AND toi.Remnants != '' \n";
                    remainsFieldName = "toi.Remnants";
                } else {
                    additionalJoin = "JOIN RemnantDocumentsDetails rdd ON p.ProductId = rdd.ProductId\n" +
                            "JOIN RemnantDocuments rd ON rd.id = rdd.RemnantDocID \n" +
                            "     AND rd.CreateDate = (select max(CreateDate) \n" +
                            "                          from RemnantDocuments \n" +
                            "                          where TTExtID = '" + posId + "') AND rd.VisitID = '" + visitId + "'\n";
                }

                // Per product, sums the ordered quantity on the latest order date for this twin
                // that has a remnant document for this point of sale on the same date from another
                // visit or none. It also reads the previous remnant from the newest such remnant
                // document and the current remnant from additionalJoin. Inner joins drop any
                // product missing one of these values, and rows are grouped per product.
                String sql = "select p.ProductId, p.ExtID, p.Name, sum(oi.Quantity) as LastOrderQuant, \n" +
                        "     " + remainsFieldName + " as LastRemnantQuant, rdd_p.Quantity as PreLastRemnantQuant \n" +
                        "FROM Products p\n" +
                        "JOIN OrderItems oi ON p.ProductId = oi.ProductExtID \n" +
                        "JOIN OrderHeaders oh ON oh.ID = oi.OrderHeaderID \n" +
                        "     AND DATE(oh.CreateDate) = (select max(DATE(CreateDate)) from \n" +
                        "                               (SELECT * FROM OrderHeaders oh_ii " +
                        "                                JOIN OrderItems oi_ii ON oh_ii.ID = oi_ii.OrderHeaderID AND oi_ii.ProductExtID = p.ProductId \n" +
                        "                                JOIN RemnantDocumentsDetails rdd_p_ii ON p.ProductId = rdd_p_ii.ProductId \n" +
                        "                                JOIN RemnantDocuments rd_p_ii ON rd_p_ii.id = rdd_p_ii.RemnantDocID \n" +
                        "                                   AND rd_p_ii.TTExtID = '" + posId + "' AND (rd_p_ii.VisitID is null OR rd_p_ii.VisitID != '"+visitId+"') \n" +
                        "                                   AND DATE(oh_ii.CreateDate) = DATE(rd_p_ii.CreateDate) \n" +
                        "                                ) \n" +
                        "                          where TwinID = '" + twinId + "') \n" +
                        additionalJoin +
                        "JOIN RemnantDocumentsDetails rdd_p ON rdd_p.ProductId = p.ProductId \n" +
                        "JOIN RemnantDocuments rd_p ON rd_p.id = rdd_p.RemnantDocID \n" +
                        "     AND rd_p.CreateDate = (select max(CreateDate) from \n" +
                        "                             (SELECT * FROM RemnantDocuments rd_p_iii \n" +
                        "                              JOIN RemnantDocumentsDetails rdd_p_iii ON rdd_p_iii.ProductId = p.ProductId \n" +
                        "                                   AND rdd_p_iii.RemnantDocID = rd_p_iii.id \n" +
                        "                              JOIN OrderItems oi_iii ON oi_iii.ProductExtID = p.ProductId \n" +
                        "                              JOIN OrderHeaders oh_iii ON oh_iii.ID = oi_iii.OrderHeaderID \n" +
                        "                                   AND oh_iii.TwinID = '" + twinId + "' \n" +
                        "                                   AND DATE(oh_iii.CreateDate) = DATE(rd_p_iii.CreateDate) \n" +
                        "                              ) \n" +
                        "                             where TTExtID = '" + posId + "' AND (VisitID is null OR VisitID != '"+visitId+"')) \n" +
                        "where DATE(oh.CreateDate) = DATE(rd_p.CreateDate) \n" +
                        "group by p.ProductId";

                try {
                    cursor = new RenbevioCursorWrapper(sql);

                    if (cursor.moveToFirst()) {
                        do {
                            String id = cursor.getString("ProductId");
                            String extId = cursor.getString("ExtID");
                            String name = cursor.getString("Name");
                            float lastOrderQuant = cursor.getFloat("LastOrderQuant");
                            float lastRemnantQuant = cursor.getFloat("LastRemnantQuant");
                            float preLastRemnantQuant = cursor.getFloat("PreLastRemnantQuant");

                            // Starts with quantity 0; the suggestion is computed from the three
                            // figures read above.
                            Product product = new Product(id, extId, name, 0);
                            product.lastOrderQuant = lastOrderQuant;
                            product.lastRemnantQuant = lastRemnantQuant;
                            // Example: previous remnant 10, ordered 20, current remnant 6 gives
                            // (10 + 20 - 6) * 1.5 - 6 = 36 - 6 = 30. A negative result is kept
                            // here and only clamped to 0 on OK.
                            product.preLastRemnantQuant = preLastRemnantQuant;
                            // Sales since the previous remnant count, times 1.5, minus current stock
                            product.quantity = Math.round((preLastRemnantQuant + lastOrderQuant - lastRemnantQuant) * 1.5f - lastRemnantQuant);
                            products.add(product);
                            productsMap.put(id, product);

                        } while (cursor.moveToNext());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // With no rows the dialog closes and a warning explains why. The count query
                // checks whether the chosen remnant source holds any non-empty value: zero shows
                // the first message, otherwise the second.
                if (products.size() == 0) {
                    // Dismiss does not end this method; the count query and the warning still run,
                    // and the adapter is still attached below.
                    dismiss();
                    String q = "SELECT COUNT("+remainsFieldName+") FROM Products p \n" +
                            additionalJoin +
                            " WHERE "+remainsFieldName+" IS NOT NULL AND "+remainsFieldName+" != '' \n" +
                            " group by p.ProductId";
                    int countRemains =  Db.getInstance().getDataIntValue(q, 0);
                    if (countRemains == 0) {
                        new MaterialDialog.Builder(getContext())
                                .title(getString(R.string.message_box_warning))
                                .content(getString(R.string.recommended_order_1_5_error1))
                                .positiveText(getString(R.string.ok))
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .show();
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .title(getString(R.string.message_box_warning))
                                .content(getString(R.string.recommended_order_1_5_error2))
                                .positiveText(getString(R.string.ok))
                                .canceledOnTouchOutside(false)
                                .cancelable(false)
                                .show();
                    }
                }

                break;
            default:
        }

        // Attached even when products is empty, so getAdapter() in the select-all listener is
        // never null after this point.
        ProductsAdapter adapter = new ProductsAdapter();
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProducts.setAdapter(adapter);
    }

    /**
     * OK applies the checked products for either source, and every click then closes the dialog.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvButtonOk:

                switch (recomendedOrderType) {
                    case FROM_BUSSINES_SYSTEM:
                    case FROM_RULES_1_5:
                        // Row number kept alongside the cursor so that setCellValue addresses the
                        // grid row matching the current cursor row.
                        int extIdsRowNom = 0;
                        if (mCursor.moveToFirst()) {
                            int ExtIdIdx = mCursor.getColumnIndex("ProductExtID");
                            int promoActionIIdx = mCursor.getColumnIndex("PromoActionI");
                            int promoActionIIIdx = mCursor.getColumnIndex("PromoActionII");
                            do {
                                String extId = mCursor.getString(ExtIdIdx);

                                // Both promo columns are joined, with null taken as empty; a row
                                // carrying any promo action text is skipped and keeps its value.
                                String promoA = (mCursor.getString(promoActionIIdx) != null ? mCursor.getString(promoActionIIdx) : "")
                                        + (mCursor.getString(promoActionIIIdx) != null ? mCursor.getString(promoActionIIIdx) : "");
                                if (TextUtils.isEmpty(promoA)) {
                                    if (productsMap.containsKey(extId)) {
                                        if (productsMap.get(extId).checked) {
                                            float qtyOrd = productsMap.get(extId).quantity;
                                            boolean isEnableRemainsOnRec = LocalSettings.isEnableRemainsOnOrderRecommend();
                                            boolean isFromBusiness = recomendedOrderType.equals(RecomendedOrderType.FROM_BUSSINES_SYSTEM);
                                            // Example: stored quantity 12 and remnant 5 give 7;
                                            // with remnant 15 the result is -3, which the next
                                            // step clamps to 0. A missing remnant counts as 0.
                                            if (isFromBusiness && isEnableRemainsOnRec) {
                                                qtyOrd = qtyOrd - (productRemnantsMap.get(extId) != null ? productRemnantsMap.get(extId) : 0f);
                                            }

                                            qtyOrd = qtyOrd < 0 ? 0 : qtyOrd;
                                            mGrid.setCellValue(extIdsRowNom, columnToSet, qtyOrd);
                                            // Moves mCursor back to the current row before reading
                                            // its id, and the loop's moveToNext continues from
                                            // this position.
                                            if (mCursor.moveToPosition(extIdsRowNom)) {
                                                int id = mCursor.getInt(itemIdIdx);
                                                mDocSale.mDocDetails.updateRowInDb(mGrid, id);
                                            }

                                            // Only the 1.5 rule records the applied value on the
                                            // document as its recommended order value.
                                            if (recomendedOrderType.equals(RecomendedOrderType.FROM_RULES_1_5)) {
                                                mDocSale.mDocDetails.setRecommendedOrderValue(mDocSale.docId, extId, qtyOrd);
                                            }

                                            // Totals are recalculated after each applied row, not
                                            // once at the end.
                                            mDocSale.mDocDetails.calculateTotals();
                                        }
                                    }
                                }

                                extIdsRowNom++;
                            } while (mCursor.moveToNext());
                        }
                        break;
                }

                break;
        }

        // Reached for OK, Cancel and any other click, so the dialog always closes.
        dismiss();
    }


    /**
     * Binds products to rows; each row shows the external id, name and suggested quantity with a
     * checkbox.
     */
    public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

        /**
         * One listener is shared by all rows. The tag holds the adapter position, and untagged
         * boxes are ignored, such as a box changed before its first bind.
         */
        private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.getTag() != null) {
                    products.get((int) buttonView.getTag()).checked = isChecked;
                }
            }
        };

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public ProductsAdapter.ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View V = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_products_in_recomended_order, viewGroup, false);

            ((CheckBox) V.findViewById(R.id.cbSelected)).setOnCheckedChangeListener(listener);

            return new ProductsAdapter.ProductViewHolder(V);
        }

        @Override
        public void onBindViewHolder(ProductsAdapter.ProductViewHolder prodViewHolder, int nomPP) {
            Product currProduct = products.get(nomPP);

            prodViewHolder.tvExtId.setText(currProduct.extId);
            prodViewHolder.tvName.setText(currProduct.name);
            // The float prints in Java form, so a suggestion of 30 shows as "30.0".
            prodViewHolder.tvQuantity.setText(String.valueOf(currProduct.quantity));
            // Tag first, so the listener fired by setChecked targets this row and not a recycled one
            prodViewHolder.cbSelected.setTag(nomPP);
            prodViewHolder.cbSelected.setChecked(currProduct.checked);
        }

        @Override
        public int getItemCount() {
            return products.size();
        }


        /**
         * Holds the row views so binding does not repeat findViewById.
         */
        class ProductViewHolder extends RecyclerView.ViewHolder {
            final TextView tvExtId, tvName, tvQuantity;
            final CheckBox cbSelected;


            ProductViewHolder(View itemV) {
                super(itemV);
                tvExtId = itemV.findViewById(R.id.tvExtId);
                tvName = itemV.findViewById(R.id.tvName);
                tvQuantity = itemV.findViewById(R.id.tvQuantity);
                cbSelected = itemV.findViewById(R.id.cbSelected);
            }
        }
    }

    /**
     * One suggested line: quantity is the suggestion and checked controls whether OK applies it.
     * The three history figures are set only by the 1.5 rule.
     */
    private class Product {
        String id;
        String extId;
        String name;
        /**
         * Starts unchecked, so OK applies nothing until the user selects rows.
         */
        boolean checked = false;
        float quantity;
        float lastOrderQuant = 0;
        float lastRemnantQuant = 0;
        float preLastRemnantQuant = 0;

        public Product(String id, String extId, String name, float quantity) {
            this.id = id;
            this.extId = extId;
            this.name = name;
            this.quantity = quantity;
        }
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Shows the dialog under a tag equal to its simple class name.
     */
    public void show(FragmentManager fm) {
        show(fm, getClass().getSimpleName());
    }
}
