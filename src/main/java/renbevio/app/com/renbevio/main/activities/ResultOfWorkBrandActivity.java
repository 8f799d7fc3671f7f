/*
 * Shows per-product totals for one brand: money sum, ordered quantity and quantity in units.
 * onCreate reads the intent extras, titles the screen with the brand name from Brands, attaches an
 * adapter over the shared data list and starts Loader. Loader fills data on a background thread,
 * and onPostExecute refreshes the list. With no document id, the totals cover today's OrderHeaders
 * and OrderItems. With one, they cover the single TempOrderHeaders row with that id, using columns
 * whose names end in currentDocForm.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityResultOfWorkBrandActivityBinding;
import renbevio.app.com.renbevio.databinding.ItemResultOfWorkBrandDetailsBinding;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;

import org.jsoup.helper.StringUtil;

public class ResultOfWorkBrandActivity extends RenbevioActivity {
    private ActivityResultOfWorkBrandActivityBinding binding;
    /**
     * Shared by Loader, which fills it, and ContentAdapter, which reads it. New rows show only
     * after onPostExecute calls notifyDataSetChanged.
     */
    private ArrayList<ResultOfWorkBrand> data = new ArrayList<>();
    private boolean mainBlock;
    private String brandId;
    private Integer unitId;
    private String currentDocId;
    private String currentDocForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityResultOfWorkBrandActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            setSupportActionBar(binding.toolbar);

            if(getIntent().getExtras() != null){
                mainBlock = getIntent().getExtras().getBoolean("mainBlock");
                brandId = getIntent().getExtras().getString("brandId");
                // getInt yields 0 when the key is absent. unitId stays null only when there are no
                // extras at all, and the query treats null and 0 alike as no unit filter.
                unitId = getIntent().getExtras().getInt("unitId");
                currentDocId = getIntent().getExtras().getString("currentDocId");
                currentDocForm = getIntent().getExtras().getString("currentDocForm");
            }

            // A null or "000000" brandId leaves the title without a name, matching the query's
            // no-brand branch.
            if(brandId != null && !brandId.equals("000000"))
            {
                // The select prepends a space to Name, so the title reads as the label, a space,
                // then the name. Doubling single quotes keeps the id inside the SQL string
                // literal.
                this.setTitle(getString(R.string.brand_detail_title) +
                        Db.getInstance().getDataStringValue("select ' ' || Name from Brands where id = '" +
                                brandId.replace("'", "''") + "'", ""));
            }
            else
            {
                this.setTitle(getString(R.string.brand_detail_title));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
            binding.rvContent.setAdapter(new ContentAdapter());

            new Loader().execute();
        }
        catch (Exception e){
            ErrorHandler.catchError("Exception in my docs", e);
        }
    }

    private class Loader extends AsyncTask<Void, Void, Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The list stays hidden and the spinner shows until onPostExecute reverses both.
            binding.pbProgress.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing first keeps a repeated load from appending duplicates. The query yields one
            // row per p.ExtID. QuantityUnit multiplies each product's Quantity (0 when null) by
            // the ordered quantity. For example, with currentDocForm "2", Sum is sum(oi."Price2" *
            // oi."Orders2"), and rows where Orders2 is not above 0 are dropped. Without a
            // document, the order date must fall inside the day bounds that Q builds for the
            // current time.
            data.clear();

            // "000000" selects the products that have no brand
            String queryString = "select p.ExtID as Code," +
                    "\n       p.Name as Name,\n" +
                    (StringUtil.isBlank(currentDocId) ?
                    "       sum(oi.Price * oi.Quantity) as Sum, \n" +
                    "       sum(oi.Quantity) as Quantity, \n" +
                    "       sum(coalesce(p.Quantity, 0) * oi.Quantity) as QuantityUnit, \n"
                    :
                    "       sum(" + quotedColumn("oi", "Price" + currentDocForm) + " * " + quotedColumn("oi", "Orders" + currentDocForm) + ") as Sum, \n" +
                    "       sum(" + quotedColumn("oi", "Orders" + currentDocForm) + ") as Quantity, \n" +
                    "       sum(coalesce(p.Quantity, 0) * " + quotedColumn("oi", "Orders" + currentDocForm) + ") as QuantityUnit, \n") +
                    "       p.UnitId\n" +
                    "from Products p\n" +
                    (StringUtil.isBlank(currentDocId) ?
                    "join OrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                    "join OrderHeaders oh ON oi.OrderHeaderID = oh.ID AND " +
                    "oh.CreateDate " + Q.getSqlBetweenDayStartAndEnd_No_T(Calendar.getInstance().getTime()) + " \n"
                    :
                    "join TempOrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                    "join TempOrderHeaders oh ON oi.OrderHeaderID = oh.ID AND oh.ID = '" + currentDocId.replace("'", "''") + "' \n") +
                    "left join SubBrands sb ON p.SubBrandId = sb.id\n" +
                    "left join Brands b ON p.BrandId = b.id\n" +
                    "where 1=1" + (unitId != null && unitId != 0 ? " and p.UnitId = " + unitId : "") +
                    (brandId != null && !brandId.equals("000000") ? " and b.id ='" + brandId.replace("'", "''") + "'\n"
                            : " and (b.id is null OR b.id = '' )\n") +
                    (!StringUtil.isBlank(currentDocId) ? " and " + quotedColumn("oi", "Orders" + currentDocForm) + " > 0" : "") +
                    "\ngroup by p.ExtID\norder by p.Name;";

            // Declared outside the try so that finally can close it whether reading succeeds or
            // throws.
            RenbevioCursorWrapper cursor = null;
            try{
                cursor = new RenbevioCursorWrapper(queryString);
                if (cursor.moveToFirst()) {
                    do {
                        ResultOfWorkBrand item = new ResultOfWorkBrand();
                        item.code = cursor.getString("Code");
                        item.name = cursor.getString("Name");
                        // All three numbers are formatted into display strings here, so the
                        // adapter only assigns text.
                        item.sum = Convert.moneyToStringDebitWithS(cursor.getDouble("Sum"));
                        item.count = Convert.moneyToStringDebitWithS(cursor.getDouble("Quantity"));
                        item.countUnit = Convert.moneyToStringDebitWithS(cursor.getDouble("QuantityUnit"));

                        data.add(item);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            binding.pbProgress.setVisibility(View.GONE);
            binding.rvContent.setVisibility(View.VISIBLE);

            // The adapter set in onCreate already reads data, so notifying it is enough to show
            // the loaded rows.
            binding.rvContent.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Wraps a column name in double quotes and doubles any embedded quote, so a name built from
     * currentDocForm is read as one identifier. For example, ("oi", "Price2") gives oi."Price2".
     */
    private static String quotedColumn(String tableAlias, String columnName) {
        return tableAlias + ".\"" + columnName.replace("\"", "\"\"") + "\"";
    }

    /**
     * One display row; every value is already a formatted string.
     */
    private class ResultOfWorkBrand{
        String code;
        String name;
        String sum;
        String count;
        String countUnit;
    }

    private class ContentAdapter extends RecyclerView.Adapter<ItemViewHolder>{

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemResultOfWorkBrandDetailsBinding binding = ItemResultOfWorkBrandDetailsBinding.
                    inflate(LayoutInflater.from(parent.getContext()));

            return new ItemViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ResultOfWorkBrand item = data.get(position);
            holder.binding.tvCode.setText(item.code);
            holder.binding.tvName.setText(item.name);

            // mainBlock shows the plain ordered quantity; otherwise the quantity multiplied by the
            // product's Quantity is shown.
            if(mainBlock)
            {
                holder.binding.tvCount.setText(item.count);
            }
            else
            {
                holder.binding.tvCount.setText(item.countUnit);
            }
            holder.binding.tvSum.setText(item.sum);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder{
        ItemResultOfWorkBrandDetailsBinding binding;

        public ItemViewHolder(View itemView, ItemResultOfWorkBrandDetailsBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
