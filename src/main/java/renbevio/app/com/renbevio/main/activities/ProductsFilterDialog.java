/*
 * Shows a cancelable dialog with a two-level checkbox tree built from products in the local
 * database: brands with sub-brands, or manufacturers with brands when the local setting orders the
 * filter by manufacturer. show() builds the dialog, and init() copies the earlier selections and
 * flags a rebuild when stock, price or mode differ from the static values left by the last dialog.
 * onViewCreated either starts the Loader, which builds a fresh tree off the main thread and swaps
 * it into the static cache, or re-marks the cached tree from the selections. Checkbox clicks edit
 * the selection lists directly, and Apply passes both lists to the ResultListener.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.helpers.IdName;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductFilterH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductForFilter;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

//тут отрисовываем список брендов и подбрендов из локальной базы для фильтра товаров
public class ProductsFilterDialog extends DialogFragment {

    /**
     * Stock, price and mode are static so the previous dialog's values survive until init()
     * compares them; an empty id adds no join for that table in the query.
     */
    private static String priceId = "";
    private static String stockId = "";
    private static boolean orderByManufacturer = false;
    /**
     * Id of the parent row for products without a brand (or manufacturer); child rows for a
     * missing sub-brand use parent id + "@" + SUBBRAND_EMPTY_ID, so brand "B1" gives "B1@---".
     */
    public static String BRAND_EMPTY_ID = "---";
    public static String SUBBRAND_EMPTY_ID = "---";
    /**
     * Working lists of checked ids: parent ids go to selectedBrand and child ids to
     * selectedSubBrand, and both are handed to the listener on Apply.
     */
    ArrayList<String> selectedBrand = new ArrayList<>();
    ArrayList<String> selectedSubBrand = new ArrayList<>();
    /**
     * Static cache of the tree, kept between dialogs. It is rebuilt only when stock, price or the
     * filter mode changes or the cache is empty.
     */
    private static List<Item> brandItems = new ArrayList<Item>();
    /**
     * Tree built by fill() on the background thread; it replaces brandItems only in onPostExecute,
     * on the main thread.
     */
    private List<Item> loadedItems;
    private Context appContext;
    private LinearLayoutManager listLLMManager;
    private ProgressBar pbProgress;
    private RecyclerView rvContent;
    private TextView tvEmptyList;
    /**
     * Set by init() when stock, price or filter mode changed since the previous dialog, which
     * forces a reload instead of reusing the cache.
     */
    boolean needRebuildList = false;
    //слушатель результата диалога
    ResultListener resultListener;

    /**
     * An instance made here has empty selections and no listener, and the static stock, price and
     * mode keep their last values.
     */
    public ProductsFilterDialog() {
    }

    public ProductsFilterDialog(ArrayList<String> selectedBrand, ArrayList<String> selectedSubBrand, String stockId, String priceId, ResultListener resultListener) {
        init(selectedBrand, selectedSubBrand, stockId, priceId, resultListener);
    }

    /**
     * Builds the dialog and shows it under its simple class name as tag; null lists or ids are
     * accepted because init() checks them.
     */
    public static ProductsFilterDialog show(FragmentManager manager, ArrayList<String> selectedBrand, ArrayList<String> selectedSubBrand, String stockId, String priceId, ResultListener resultListener)
    {
        ProductsFilterDialog dialog = new ProductsFilterDialog(selectedBrand, selectedSubBrand, stockId, priceId, resultListener);
        dialog.setCancelable(true);
        dialog.show(manager, dialog.getClass().getSimpleName());
        return dialog;
    }

    /**
     * Copies the incoming lists, so checkbox clicks don't touch the caller's lists. A null stockId
     * or priceId keeps the previous static value; a different non-null value sets needRebuildList.
     * Example: last dialog used stock "A"; now "B" flags a rebuild, while null keeps "A" and flags
     * nothing.
     */
    private void init(ArrayList<String> selectedBrand, ArrayList<String> selectedSubBrand, String stockId, String priceId, ResultListener resultListener)
    {
        this.selectedBrand = new ArrayList<>();
        needRebuildList = false;
        if(selectedBrand != null)
            this.selectedBrand.addAll(selectedBrand);

        this.selectedSubBrand = new ArrayList<>();
        if(selectedSubBrand != null)
            this.selectedSubBrand.addAll(selectedSubBrand);

        if(stockId != null)
        {
            if(!this.stockId.equals(stockId))
                needRebuildList = true;
            this.stockId = stockId;
        }
        if(priceId != null)
        {
            if(!this.priceId.equals(priceId))
                needRebuildList = true;
            this.priceId = priceId;
        }
        // The mode is read once and stored, so the next dialog can detect a switch of the setting.
        boolean byManufacturer = LocalSettings.isFilterOrderByManufacturer();
        if(orderByManufacturer != byManufacturer)
            needRebuildList = true;
        orderByManufacturer = byManufacturer;
        this.resultListener = resultListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_product_filter_dialog, null);

        rvContent = view.findViewById(R.id.rvContent);
        pbProgress = view.findViewById(R.id.pbProgress);
        tvEmptyList = view.findViewById(R.id.tvEmptyList);
        try {
            listLLMManager = new LinearLayoutManager(getContext());
            rvContent.setLayoutManager(listLLMManager);
            // The adapter reads the static brandItems, so a cached tree can be shown before any
            // loading.
            rvContent.setAdapter(new RecyclerViewAdapter());

            Button btnApply = view.findViewById(R.id.button_apply_tree);
            if (btnApply != null) {
                btnApply.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passes the working lists themselves together with an empty request
                        // string.
                        if (resultListener != null)
                            resultListener.ok("", selectedBrand, selectedSubBrand);
                        dismiss();
                    }
                });
            }


            Button btnCancel = view.findViewById(R.id.button_cancel_tree);
            if (btnCancel != null) {
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


            // Layout manager and adapter are set again here, replacing those set in onCreateView.
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(new RecyclerViewAdapter());


        // Reload when a rebuild was flagged or the cache is empty. Otherwise the cached flags
        // still belong to the previous dialog, so every parent and child is re-marked from this
        // dialog's lists; e.g. a brand checked last time but absent from selectedBrand now shows
        // unchecked.
        if(needRebuildList || brandItems.size() == 0) {
            Loader loader = new Loader();
            loader.execute();

        }
        else
        {
            for(Item item: brandItems) {
                item.isChecked = ifBrandPreviousSelected(item.id);
                for (Item sub : item.children) {
                    sub.isChecked = ifSubBrandPreviousSelected(sub.id);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Get existing layout params for the window
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Stretch the window to the full width, height by content
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
            }
        });

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
            }
        });

        // Cancelling dismisses without calling the listener, so changes to the selection are
        // dropped.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                dismiss();
            }
        });
    }

    //проверка, был ли бренд выбран ранее
    private boolean ifBrandPreviousSelected(String brandId) {
        // A null id is never treated as selected.
        if (brandId != null) {
            return selectedBrand.contains(brandId);
        }
        return false;
    }

    //проверка, был ли подбренд выбран ранее
    private boolean ifSubBrandPreviousSelected(String subBrandId) {
        if (subBrandId != null) {
            return selectedSubBrand.contains(subBrandId);
        }
        return false;
    }

    /**
     * Receives a request string, which this dialog always sends empty, and the checked parent and
     * child ids.
     */
    public interface ResultListener{
        void ok(String request, ArrayList<String> filterResult, ArrayList<String> filterResultSub);

    }

    /**
     * Node of the two-level tree: parents get a children list, children get null.
     * isVisibleChildren is the expanded state, and hasChildren decides whether the arrow is shown.
     */
    public class Item {
        String id;
        String label;
        boolean isParent;
        boolean isChecked = false;
        ArrayList<Item> children;
        boolean isVisibleChildren;
        boolean hasChildren;

        public Item(String id, String label, boolean isParent, ArrayList<Item> children, boolean isVisibleChildren) {
            this.label = label;
            this.id = id;
            this.isParent = isParent;
            this.children = children;
            this.isVisibleChildren = isVisibleChildren;
        }
    }

    /**
     * Runs on the Loader background thread. Builds a new list of parents with children, which
     * replaces brandItems in onPostExecute; in manufacturer mode the parents are manufacturers and
     * the children are brands.
     */
    private void fill() {
        // The local list shadows the static field; it is handed to loadedItems first so
        // onPostExecute gets it even when the method returns early below.
        List<Item> brandItems = new ArrayList<Item>();
        loadedItems = brandItems;

        List<ProductForFilter> items = getProductsForFilter();

        // Labels follow the mode: empty_manufacturer and empty_brand in manufacturer mode,
        // otherwise empty_brand and empty_subbrand.
        String labelEmptyBrand = LocalSettings.isFilterOrderByManufacturer()? appContext.getString(R.string.empty_manufacturer) : appContext.getString(R.string.empty_brand);
        String labelEmptyChild = LocalSettings.isFilterOrderByManufacturer()? appContext.getString(R.string.empty_brand) : appContext.getString(R.string.empty_subbrand);


        // The empty-brand row goes first, has no children and shows no arrow.
        if(ProductFilterH.INSTANCE.existProductsWithoutBrand(items)) {
            Item itemEmptyBrand = new Item(BRAND_EMPTY_ID, labelEmptyBrand, true, new ArrayList<Item>(), false);
            itemEmptyBrand.isChecked = ifBrandPreviousSelected(BRAND_EMPTY_ID);
            itemEmptyBrand.hasChildren = false;
            brandItems.add(itemEmptyBrand);
        }

        List<IdName> brands = ProductFilterH.INSTANCE.getBrands(items);
        // With no brands the tree holds at most the empty-brand row.
        if (brands.isEmpty()) return;

        for (int i = 0; i < brands.size(); i++) {
            String brandId = brands.get(i).getId();
            Item itemBrand = new Item(brandId, brands.get(i).getName(), true, new ArrayList<Item>(), false);
            itemBrand.isChecked = ifBrandPreviousSelected(brandId);
            brandItems.add(itemBrand);

            // Products of this brand without a sub-brand get a synthetic child whose id carries
            // the brand id, so each brand has its own "none" entry in selectedSubBrand.
            if(ProductFilterH.INSTANCE.existBrandsWithoutSubBrands(items, brandId)) {
                Item item = new Item(itemBrand.id + "@" + SUBBRAND_EMPTY_ID, labelEmptyChild, false, null, false);
                item.isChecked = ifSubBrandPreviousSelected(itemBrand.id + "@" + SUBBRAND_EMPTY_ID);
                itemBrand.hasChildren = true;
                // A checked child opens its parent, so the selection is visible without expanding
                // by hand.
                if (item.isChecked)
                    itemBrand.isVisibleChildren = true;
                itemBrand.children.add(item);
            }

            List<IdName> subBrands = ProductFilterH.INSTANCE.getSubBrands(items, brandId);
            if (subBrands.isEmpty()) continue;
            for (int j = 0; j < subBrands.size(); j++) {
                String subBrandIdName = subBrands.get(j).getId();
                Item itemSubBrand = new Item(subBrandIdName, subBrands.get(j).getName(), false, null, false);
                itemSubBrand.isChecked = ifSubBrandPreviousSelected(subBrandIdName);
                itemBrand.hasChildren = true;
                if (itemSubBrand.isChecked)
                    itemBrand.isVisibleChildren = true;
                itemBrand.children.add(itemSubBrand);
            }
        }
    }

    //Ищем продукты с брендами и подбрендами (или с производителями и брендами)
    private List<ProductForFilter> getProductsForFilter()
    {
        // Builds one SQL query: the selected columns depend on the mode, inner joins with Remains
        // and PriceItems limit products to the chosen stock and price when set, left joins keep
        // products without brand, sub-brand or manufacturer, and the case expression gives 1 to a
        // null SortId so those rows sort after the rest.
        List<ProductForFilter> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            boolean byManufacturer = LocalSettings.isFilterOrderByManufacturer();

           String sql = "                      select distinct p.ProductId, p.SortId, p.ManufacturerId, ";
           if(byManufacturer)
               sql += "m.Name as ManufacturerName, p.BrandId, b.Name as BrandName \n";
           else
               sql += "p.BrandId, b.Name as BrandName, p.SubBrandId, sb.Name as SubBrandName \n";

           sql += "                      from Products p \n";
           // кавычки в идентификаторах экранируются, чтобы не ломать запрос
           if(!stockId.isEmpty())
               sql += "join Remains r ON p.ProductId = r.ProductId and r.WarehouseExtID = '" + stockId.replace("'", "''") + "'\n";
           if(!priceId.isEmpty())
               sql += "join PriceItems pi ON pi.ProductID = p.ProductID AND pi.PriceHeaderID = '" + priceId.replace("'", "''") + "'\n";
           if(byManufacturer)
                sql += "left join Brands b on p.BrandId = b.Id \n" +
                        "left join Manufacturers m on p.ManufacturerId = m.Id \n" +
                        "Order by case when p.SortId is null then 1 else 0 end, p.SortId";
            else
               sql += "left join Brands b on p.BrandId = b.Id \n" +
                       "left join SubBrands sb on p.SubBrandId = sb.Id \n" +
                       "Order by case when p.SortId is null then 1 else 0 end, p.SortId";
            cursor = Db.getInstance().selectSQL(sql);
            // Each branch reads only columns its own query selects. In manufacturer mode the
            // values are shifted one slot left against the other call, so the manufacturer fills
            // the brand positions and the brand fills the sub-brand positions.
            if(cursor != null && cursor.moveToFirst()){
                int idxId = cursor.getColumnIndex("ProductId");
                int idxManufacturerId = cursor.getColumnIndex("ManufacturerId");
                int idxManufacturerIdIdName = cursor.getColumnIndex("ManufacturerId");
                int idxManufacturerName = cursor.getColumnIndex("ManufacturerName");
                int idxBrandId = cursor.getColumnIndex("BrandId");
                int idxBrandName = cursor.getColumnIndex("BrandName");
                int idxSubBrandId = cursor.getColumnIndex("SubBrandId");
                int idxSubBrandName = cursor.getColumnIndex("SubBrandName");

                do
                {
                    if(byManufacturer)
                        result.add(new ProductForFilter(cursor.getString(idxId), null, cursor.getString(idxManufacturerIdIdName), cursor.getString(idxManufacturerName), cursor.getString(idxBrandId), cursor.getString(idxBrandName)));
                    else
                        result.add(new ProductForFilter(cursor.getString(idxId), cursor.getString(idxManufacturerId), cursor.getString(idxBrandId), cursor.getString(idxBrandName), cursor.getString(idxSubBrandId), cursor.getString(idxSubBrandName)));
                }while (cursor.moveToNext());
                // Closed and nulled here so finally doesn't close it again; if an exception is
                // thrown, finally closes it and the rows read so far are returned.
                cursor.close();
                cursor = null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally {
            if (cursor != null) cursor.close();
        }
        return  result;
    }

    /**
     * Renders one row per parent; children are not rows of their own but checkboxes appended
     * inside the parent's container while it is expanded. Every bind reads the static brandItems.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder> {

        private int leftMargin = 0;
        private int minHeight = 0;
        private int imageSize = 0;
        private int imagePadding = 0;

        public RecyclerViewAdapter() {
            // Sizes are converted from dp once per adapter.
            leftMargin = Convert.dipToPixels(44);
            minHeight = Convert.dipToPixels(48);
            imageSize = Convert.dipToPixels(48);
            imagePadding = Convert.dipToPixels(8);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Child 0 of the container is the horizontal row with the parent checkbox and the
            // arrow; child checkboxes are appended after it at bind time.
            LinearLayout lloContainer = new LinearLayout(getContext());
            lloContainer.setOrientation(LinearLayout.VERTICAL);
            lloContainer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            LinearLayout lloMain = new LinearLayout(getContext());
            lloMain.setOrientation(LinearLayout.HORIZONTAL);
            lloMain.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            lloContainer.addView(lloMain);

            CheckBox checkbox = new CheckBox(getContext());
            checkbox.setMinHeight(minHeight);
            checkbox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            checkbox.setText("");
            lloMain.addView(checkbox);

            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize, 0));
            imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
            lloMain.addView(imageView);

            return new ItemViewHolder(lloContainer, lloContainer, checkbox, imageView);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder itemViewHolder, int i) {
            final Item item = brandItems.get(i);

            if(item.isParent && item.hasChildren) {
                itemViewHolder.arrow.setVisibility(View.VISIBLE);
                if(item.isVisibleChildren) {
                    itemViewHolder.arrow.setImageResource(R.drawable.ic_arrow_up);

                    // A recycled holder may still carry child views from another parent, so
                    // everything after index 0 is removed before the current children are added; 4
                    // views give removeViews(1, 3).
                    if(itemViewHolder.lloContainer.getChildCount() > 1)
                    {
                        itemViewHolder.lloContainer.removeViews(1, itemViewHolder.lloContainer.getChildCount() - 1);
                    }

                    for (Item child : item.children) {
                        CheckBox checkBoxChild = new CheckBox(getContext());
                        checkBoxChild.setMinHeight(minHeight);
                        LinearLayout.LayoutParams lloParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lloParams.leftMargin = leftMargin;
                        checkBoxChild.setLayoutParams(lloParams);
                        checkBoxChild.setText(child.label);
                        // A child's checked state is read from selectedSubBrand rather than from
                        // child.isChecked.
                        checkBoxChild.setChecked(ifSubBrandPreviousSelected(child.id));
                        checkBoxChild.setTag(child);
                        checkBoxChild.setOnClickListener(changeListener);
                        itemViewHolder.lloContainer.addView(checkBoxChild);
                    }
                } else {
                    itemViewHolder.arrow.setImageResource(R.drawable.ic_arrow_down);
                    if(itemViewHolder.lloContainer.getChildCount() > 1)
                    {
                        itemViewHolder.lloContainer.removeViews(1, itemViewHolder.lloContainer.getChildCount() - 1);
                    }
                }
            } else {
                itemViewHolder.arrow.setVisibility(View.GONE);
                if(itemViewHolder.lloContainer.getChildCount() > 1)
                {
                    itemViewHolder.lloContainer.removeViews(1, itemViewHolder.lloContainer.getChildCount() - 1);
                }
            }

            itemViewHolder.checkbox.setText(item.label);
            itemViewHolder.checkbox.setChecked(item.isChecked);

            // Tags and listeners are reset on every bind so the views point at the item currently
            // bound.
            itemViewHolder.arrow.setTag(item);
            itemViewHolder.arrow.setOnClickListener(onClickListener);
            itemViewHolder.checkbox.setTag(item);
            itemViewHolder.checkbox.setOnClickListener(changeListener);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            LinearLayout lloContainer;
            CheckBox checkbox;
            ImageView arrow;

            public ItemViewHolder(View itemView, LinearLayout lloContainer, CheckBox checkbox, ImageView imageView) {
                super(itemView);
                this.lloContainer = lloContainer;
                this.checkbox = checkbox;
                this.arrow = imageView;
            }
        }

        @Override
        public int getItemCount() {
            return brandItems.size();
        }

        /**
         * Toggles expansion of a parent with children and rebinds only that row, whose position
         * indexOf finds in the cache.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Item item = (Item)v.getTag();
                if(item.hasChildren) {
                    item.isVisibleChildren = !item.isVisibleChildren;
                    notifyItemChanged(brandItems.indexOf(item));
                }
            }
        };

        /**
         * Keeps the selection lists in step with the clicked box: parent ids in selectedBrand,
         * child ids in selectedSubBrand; unchecking removes one occurrence of the id.
         */
        private View.OnClickListener changeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Item item = (Item)v.getTag();
                CheckBox checkBox = (CheckBox)v;
                item.isChecked = checkBox.isChecked();
                if(item.isChecked)
                {
                    if(item.isParent)
                    {
                        selectedBrand.add(item.id);
                    } else {
                        selectedSubBrand.add(item.id);
                    }
                }
                else
                {
                    if(item.isParent)
                    {
                        selectedBrand.remove(item.id);
                    } else {
                        selectedSubBrand.remove(item.id);
                    }
                }
            }
        };
    }

    /**
     * onPreExecute shows progress and stores the application context that fill() needs for labels,
     * doInBackground runs fill() off the main thread, and onPostExecute publishes the new tree
     * into the static cache and refreshes the list.
     */
    private class Loader extends AsyncTask<Void, Integer, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbProgress.setVisibility(View.VISIBLE);
            appContext = getContext().getApplicationContext();
        }

        private Loader()
        {

        }

        @Override
        protected Void doInBackground(Void... params) {
            fill();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Swapping the whole list on the main thread keeps the adapter from seeing a
            // half-built tree.
            brandItems = loadedItems;
            rvContent.getAdapter().notifyDataSetChanged();
            pbProgress.setVisibility(View.GONE);
        }
    }
}
