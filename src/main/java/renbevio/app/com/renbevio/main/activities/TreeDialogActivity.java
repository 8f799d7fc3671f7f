/*
 * Lets the user pick one brand or sub-brand from a two-level tree and returns that choice to the
 * caller. onCreate reads the preselected brand, sub-brand and warehouse from the intent, and
 * fill() queries the local database to build the tree. After 400 ms the adapter is attached to the
 * list and the progress bar is hidden. Apply returns the first selected element's name and id as
 * extras with RESULT_OK; Cancel finishes without setting a result.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.TreeViewAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.Element;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.TreeViewItemClickListener;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

public class TreeDialogActivity extends RenbevioActivity {

    private TreeViewAdapter treeViewAdapter;
    /**
     * Holds only brand (level 1) elements; the adapter is constructed with both lists.
     */
    private ArrayList<Element> elements;
    /**
     * Holds each brand followed by its sub-brands (level 2), in query order.
     */
    private ArrayList<Element> elementsData;

    private ListView treeView;
    private ProgressBar pbProgress;

    /**
     * The brand and sub-brand keys serve both for the incoming preselection and for the result
     * extras; WAREHOUSE is only read.
     */
    public static String PRODUCT_FILTER_BRAND = "product_filter_brand";
    public static String PRODUCT_FILTER_SUBBRAND = "product_filter_subbrand";
    public static String PRODUCT_FILTER_TEXT = "product_filter_text";
    public static String WAREHOUSE = "warehouse";

    /**
     * Empty defaults mean a missing extra never puts null into the equals checks in fill.
     */
    String selectedBrand = "";
    String selectedSubBrand = "";
    String warehouse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_tree_dialog);
            setTitle(R.string.title_activity_tree_dialog);

            if (getIntent() != null) {
                if (getIntent().getStringExtra(PRODUCT_FILTER_BRAND) != null) {
                    selectedBrand = getIntent().getStringExtra(PRODUCT_FILTER_BRAND);
                }
                if (getIntent().getStringExtra(PRODUCT_FILTER_SUBBRAND) != null) {
                    selectedSubBrand = getIntent().getStringExtra(PRODUCT_FILTER_SUBBRAND);
                }
                if (getIntent().getStringExtra(WAREHOUSE) != null) {
                    warehouse = getIntent().getStringExtra(WAREHOUSE);
                }
            }

            final LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            // fill runs synchronously on the main thread and must finish before the adapter is
            // built from its two lists.
            fill();
            treeViewAdapter = new TreeViewAdapter(elements, elementsData,
                    inflater);

            treeView = findViewById(R.id.treeview);
            pbProgress = findViewById(R.id.pbProgress);

            // The adapter and click listener are attached 400 ms after creation, and only then is
            // the progress bar hidden.
            treeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Create the listener which will manage the clicks
                    final TreeViewItemClickListener listener = new TreeViewItemClickListener(treeViewAdapter);
                    if (treeView != null) {
                        treeView.setAdapter(treeViewAdapter);
                        treeView.setOnItemClickListener(listener);
                        pbProgress.setVisibility(View.GONE);
                    }
                }
            }, 400);

            Button btnApply = findViewById(R.id.button_apply_tree);
            if (btnApply != null) {
                btnApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String resultName = "";
                        String resultBrand = "";
                        String resultSubBrand = "";
                        // Only the first selected element counts, and the loop breaks on it. At
                        // level 1 its id becomes the brand and the sub-brand is cleared; at level
                        // 2 only the sub-brand is set and the brand stays empty; other levels
                        // return just the name.
                        for (int i = 0; i < treeViewAdapter.getElements().size(); i++) {
                            if (treeViewAdapter.getElements().get(i).isSelected()) {
                                resultName = treeViewAdapter.getElements().get(i).getContentText() + ",";
                                switch (treeViewAdapter.getElements().get(i).getLevel()) {
                                    case 1:
                                        resultBrand = treeViewAdapter.getElements().get(i).getId() + ",";
                                        resultSubBrand = "";
                                        break;
                                    case 2:
                                        resultSubBrand = treeViewAdapter.getElements().get(i).getId() + ",";
                                        break;
                                }
                                break;
                            }
                        }

                        // Strips the comma added above, so a selected sub-brand with id 17 returns
                        // brand "" and sub-brand "17"; empty values are left untouched.
                        if (!TextUtils.isEmpty(resultName)) {
                            resultName = resultName.substring(0, resultName.length() - 1);
                        }

                        if (!TextUtils.isEmpty(resultBrand)) {
                            resultBrand = resultBrand.substring(0, resultBrand.length() - 1);
                        }

                        if (!TextUtils.isEmpty(resultSubBrand)) {
                            resultSubBrand = resultSubBrand.substring(0, resultSubBrand.length() - 1);
                        }

                        Intent intent = new Intent();
                        intent.putExtra("product_filter_name", resultName);
                        intent.putExtra(PRODUCT_FILTER_BRAND, resultBrand);
                        intent.putExtra(PRODUCT_FILTER_SUBBRAND, resultSubBrand);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
            Button btnCancel = findViewById(R.id.button_cancel_tree);
            if (btnCancel != null) {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing without setResult leaves the caller with RESULT_CANCELED and
                        // no data.
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fill() {

        elements = new ArrayList<>();
        elementsData = new ArrayList<>();

        RenbevioCursorWrapper cursor = null;
        StringBuilder builder = new StringBuilder();
        String queryBrand = "";

        // Lists the distinct brand ids that have a product with a Remains row, limited to the
        // warehouse when one was given; single quotes in it are doubled for the SQL literal.
        if (!TextUtils.isEmpty(warehouse))
            queryBrand = "select distinct sb.BrandId" +
                    "\nfrom Products p" +
                    "\njoin SubBrands sb ON p.SubBrandId = sb.Id" +
                    "\njoin Remains r ON p.ProductId = r.ProductId" +
                    "\nwhere r.WarehouseExtID = '" + warehouse.replace("'", "''") + "'";
        else
            queryBrand = "select distinct sb.BrandId" +
                    "\nfrom Products p" +
                    "\njoin SubBrands sb ON p.SubBrandId = sb.Id" +
                    "\njoin Remains r ON p.ProductId = r.ProductId\n";

        try {
            cursor = new RenbevioCursorWrapper(queryBrand);
            if (cursor.moveToFirst()) {
                do {
                    // Builds a quoted, comma-separated id list, for example 'a','b', for the IN
                    // clause below.
                    builder.append("'").append(cursor.getString("BrandId")).append("'").append(",");
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally close also covers a query that failed partway.
            if (cursor != null) cursor.close();
        }

        // Drops the trailing comma, turning 'a','b', into 'a','b'.
        if (builder.length() > 0) builder.deleteCharAt(builder.length() - 1);

        queryBrand = "select b.* from Brands b where id in (" + builder.toString() + ")";

        cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(queryBrand);
            if (cursor.moveToFirst()) {
                do {
                    // add brand
                    Element e = new Element(cursor.getString("Name"), 1, cursor.getString("id"), "-1", true, false);
                    if(selectedBrand.equals(cursor.getString("id"))){
                        e.setSelected(true);
                    }
                    elements.add(e);
                    elementsData.add(e);
                    // add sub brand
                    RenbevioCursorWrapper subCursor = null;
                    // One sub-brand query per brand row, run while the outer cursor is still open.
                    String querySubBrand = "select sb.* " +
                            "\nfrom SubBrands sb " +
                            "where BrandId = '" + cursor.getString("id") + "'";
                    try {
                        subCursor = new RenbevioCursorWrapper(querySubBrand);
                        if (subCursor.moveToFirst()) {
                            do {
                                // A sub-brand gets level 2 and its brand's id as parent, and it
                                // goes only into elementsData.
                                Element subElement = new Element(subCursor.getString("Name"), 2, subCursor.getString("id"), cursor.getString("id"), false, false);
                                if(selectedSubBrand.equals(subCursor.getString("id"))){
                                    subElement.setSelected(true);
                                }
                                elementsData.add(subElement);
                            }
                            while (subCursor.moveToNext());
                        }
                        subCursor.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        if (subCursor != null) subCursor.close();
                    }

                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
