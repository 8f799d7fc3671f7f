/*
 * Shows order totals grouped by brand, read from the local database on a background task and
 * listed in a RecyclerView. The first block covers all units, followed by one block per unit type
 * that returned at least one brand. With no document id the query reads OrderItems and
 * OrderHeaders, filtered by CreateDate. With a document id it reads the temp tables for that one
 * header, using columns suffixed with currentDocForm. The Loader fills a private list and copies
 * it into the shared data list on the UI thread, and the adapter reads from that list. Tapping a
 * brand row opens ResultOfWorkBrandActivity with the block's and brand's keys.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentResultOfWorkBinding;
import renbevio.app.com.renbevio.databinding.ItemResultOfWorkBinding;
import renbevio.app.com.renbevio.databinding.ItemResultOfWorkBrandBinding;
import renbevio.app.com.renbevio.main.activities.ResultOfWorkBrandActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.enums.UnitsType;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;

import org.jsoup.helper.StringUtil;

public class ResultOfWorkFragment extends Fragment {

    private FragmentResultOfWorkBinding binding;
    /**
     * When false, nested scrolling is off and the wrappers use WRAP_CONTENT, so the list grows to
     * its full height instead of scrolling itself.
     */
    private boolean allowScroll = true;
    /**
     * Shared between the Loader and ContentAdapter, and written only in onPostExecute on the UI
     * thread.
     */
    private ArrayList<ResultOfWork> data = new ArrayList<>();
    /**
     * A null or blank value selects the order-history query, and any other value selects the
     * temp-document query for that header id.
     */
    private String currentDocId;
    /**
     * Appended to the Price and Orders column names in document mode; for example, "X" reads
     * PriceX and OrdersX.
     */
    private String currentDocForm;

    /**
     * Leaves currentDocId null, so the fragment shows the order-history mode with scrolling on.
     */
    public ResultOfWorkFragment(){}

    public ResultOfWorkFragment(String currentDocId, String currentDocForm, boolean allowScroll){
        this.allowScroll = allowScroll;
        this.currentDocId = currentDocId;
        this.currentDocForm = currentDocForm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentResultOfWorkBinding.inflate(inflater);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(new ContentAdapter());
        // MATCH_PARENT makes the list fill its parent and scroll internally, while WRAP_CONTENT
        // lets the list take the height of all its rows.
        binding.rvContent.setNestedScrollingEnabled(allowScroll);
        if (allowScroll) {
            binding.flContentWrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            binding.rlContentWrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            binding.rvContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            binding.flContentWrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            binding.rlContentWrapper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            binding.rvContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started here because onPreExecute already touches binding views, and every new view
        // starts a fresh load.
        new ResultOfWorkFragment.Loader().execute();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Runs in three stages: show progress, build blocks off the UI thread into loaded, then swap
     * them into data and refresh.
     */
    private class Loader extends AsyncTask<Void, Void, Void> {

        private final ArrayList<ResultOfWork> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.pbProgress.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Each load builds its own list, which replaces the shared one on the UI thread,
                // so a repeated load does not duplicate blocks.
                loaded.clear();

                // The main block keeps unitId null, so its query has no unit filter, and it is
                // added even when it has no brands.
                ResultOfWork resultOfWork = new ResultOfWork();
                resultOfWork.isMainBlock = true;
                resultOfWork.title = getString(R.string.result_of_work_title_block_main);
                getResultOfWorkByBlock(resultOfWork);
                loaded.add(resultOfWork);

                for (UnitsType.UnitType unitType: UnitsType.get().getUnitsTypes()) {
                    resultOfWork = new ResultOfWork();
                    // The title is the block prefix, a space, then the unit's caseLabel.
                    resultOfWork.title = getString(R.string.result_of_work_title_block) + " ";
                    resultOfWork.title += unitType.caseLabel;
                    resultOfWork.unitId = unitType.id ;
                    getResultOfWorkByBlock(resultOfWork);
                    // Unit blocks with no brand rows are dropped from the list.
                    if (resultOfWork.resultOfWorkBrands.size() > 0)
                        loaded.add(resultOfWork);
                }

            } catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                binding.pbProgress.setVisibility(View.GONE);
                binding.rvContent.setVisibility(View.VISIBLE);

                // The list is replaced before notifyDataSetChanged so the adapter never sees a mix
                // of old and new blocks.
                data.clear();
                data.addAll(loaded);

                if (binding.rvContent.getAdapter() != null)
                    binding.rvContent.getAdapter().notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds one SQL query for the block, groups rows by brand, adds a ResultOfWorkBrand per row
     * and adds its values into the block's totals.
     */
    private void getResultOfWorkByBlock(ResultOfWork block) {

        // Products with no brand are reported under id '000000' and the name from R.string.empty.
        String query = "select coalesce(b.id, '000000') as ID, \n" +
                "       coalesce(b.Name, '" + getString(R.string.empty) + "') as Name, \n";

        // QuantityUnit multiplies the product's own Quantity (0 when null) by the ordered count;
        // for example, 4 ordered of a product with Quantity 0.5 adds 2.
        if (StringUtil.isBlank(currentDocId)) {
            query += "       sum(oi.Price * oi.Quantity) as Sum, \n" +
                    "       sum(oi.Quantity) as Quantity, \n" +
                    "       sum(coalesce(p.Quantity, 0) * oi.Quantity) as QuantityUnit, \n";
        } else {
            query += "       sum(oi.Price" + currentDocForm + " * oi.Orders" + currentDocForm + ") as Sum, \n" +
                    "       sum(oi.Orders" + currentDocForm + ") as Quantity, \n" +
                    "       sum(coalesce(p.Quantity, 0) * oi.Orders" + currentDocForm + ") as QuantityUnit, \n";
        }

        query += "       p.UnitId\n" +
                "from Products p\n";

        if (StringUtil.isBlank(currentDocId)) {
            // The CreateDate condition is the text returned by Q.getSqlBetweenDayStartAndEnd_No_T
            // for the current time.
            query += "join OrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                    "join OrderHeaders oh ON oi.OrderHeaderID = oh.ID AND oh.CreateDate " + Q.getSqlBetweenDayStartAndEnd_No_T(Calendar.getInstance().getTime()) +
                    " \n";
        } else {
            // Restricts the temp tables to the single header whose id equals currentDocId.
            query += "join TempOrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                    "join TempOrderHeaders oh ON oi.OrderHeaderID = oh.ID AND oh.ID = '" + currentDocId + "' \n";
        }

        // The left join on Brands keeps products without a brand, which then fall into the
        // coalesced '000000' group.
        query += "left join SubBrands sb ON p.SubBrandId = sb.id\n" +
                "left join Brands b ON p.BrandId = b.id\n" +
                "where 1=1";

        // The unit filter is added only for unit blocks, whose unitId is set.
        query += block.unitId != null ? " and p.UnitId = " + block.unitId : "";
        // In document mode, lines whose suffixed Orders column is not positive are excluded.
        query += !StringUtil.isBlank(currentDocId) ? " and oi.Orders" + currentDocForm + " > 0" : "";

        // Grouping by b.id merges all brandless products into one row, and rows are sorted by the
        // coalesced Name.
        query += "\ngroup by b.id\n" +
                "order by Name;";

        RenbevioCursorWrapper c = null;
        try {
            c = new RenbevioCursorWrapper(query);

            // An empty result leaves the block with zero totals and no brands.
            if (c.moveToFirst()) {
                do {

                    ResultOfWorkBrand b = new ResultOfWorkBrand();
                    b.id = c.getString("ID");
                    b.name = c.getString("Name");
                    b.count = c.getDouble("Quantity");
                    b.countUnit = c.getDouble("QuantityUnit");
                    b.sum = c.getDouble("Sum");

                    // Block totals are the plain sums of their brand rows.
                    block.orderSum += b.sum;
                    block.orderCount += b.count;
                    block.orderCountUnit += b.countUnit;

                    block.resultOfWorkBrands.add(b);

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed even when reading a row throws.
            if (c != null && !c.isClosed())
                c.close();
        }


    }

    /**
     * Reads the brand id from the view's plain tag and the block from the tag keyed by the view's
     * id, both set in bindItem.
     */
    private View.OnClickListener openBrandClickListener = view -> {

        Intent intent = new Intent(getContext(), ResultOfWorkBrandActivity.class);
        intent.putExtra("mainBlock" , ((ResultOfWork) view.getTag(view.getId())).isMainBlock);
        intent.putExtra("brandId" , (String) view.getTag());
        intent.putExtra("unitId" , ((ResultOfWork) view.getTag(view.getId())).unitId);
        intent.putExtra("currentDocId" , currentDocId);
        intent.putExtra("currentDocForm" , currentDocForm);
        startActivity(intent);
    };

    /**
     * Shows one item per block in data.
     */
    private class ContentAdapter extends RecyclerView.Adapter<ResultOfWorkFragment.ItemViewHolder> {

        @Override
        public ResultOfWorkFragment.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemResultOfWorkBinding binding = ItemResultOfWorkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ResultOfWorkFragment.ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ResultOfWorkFragment.ItemViewHolder holder, int position) {
            holder.bindItem(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemResultOfWorkBinding binding;

        public ItemViewHolder(ItemResultOfWorkBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        /**
         * The main block shows its money sum and its piece count, while unit blocks hide the sum
         * and show the unit-quantity total.
         */
        void bindItem(ResultOfWork item) {

            binding.tvBlockTitle.setText(item.title);

            if (item.isMainBlock) {
                binding.orderSum.setText(Convert.moneyToStringDebitWithS(item.orderSum));
                binding.lloOrderSum.setVisibility(View.VISIBLE);
                binding.orderCount.setText(Convert.moneyToStringDebitWithS(item.orderCount));
                binding.orderCountLabel.setText(getString(R.string.count_full) + ", " + getString(R.string.items));
            } else {
                binding.lloOrderSum.setVisibility(View.GONE);
                binding.orderCount.setText(Convert.moneyToStringDebitWithS(item.orderCountUnit));
                binding.orderCountLabel.setText(getString(R.string.count_full));
            }

            // Holders are reused, so the brand rows of the previously bound block must be removed
            // before new ones are added.
            binding.lloContent.removeAllViews();
            for (ResultOfWorkBrand r : item.resultOfWorkBrands) {
                // Passing true attaches the inflated row to lloContent immediately.
                ItemResultOfWorkBrandBinding brandBinding = ItemResultOfWorkBrandBinding.inflate(LayoutInflater.from(getContext()), binding.lloContent, true);
                brandBinding.tvTitle.setText(r.name);
                brandBinding.tvSum.setText(Convert.moneyToStringDebitWithS(r.sum));

                if (item.isMainBlock)
                    brandBinding.tvCount.setText(Convert.moneyToStringDebitWithS(r.count));
                else
                    brandBinding.tvCount.setText(Convert.moneyToStringDebitWithS(r.countUnit));

                brandBinding.getRoot().setTag(r.id);
                // The block is stored under the root's id so openBrandClickListener can tell
                // whether it is the main block and which unitId it has.
                brandBinding.getRoot().setTag(brandBinding.getRoot().getId(), item);
                brandBinding.getRoot().setOnClickListener(openBrandClickListener);
            }
        }
    }

    /**
     * One displayed block: a title, its totals across brands, and its brand rows.
     */
    private class ResultOfWork {
        String title;
        boolean isMainBlock = false;
        /**
         * Null marks the main block and means the query has no unit filter.
         */
        Integer unitId = null;
        double orderSum;
        double orderCount;
        double orderCountUnit;
        ArrayList<ResultOfWorkBrand> resultOfWorkBrands = new ArrayList<>();
    }

    /**
     * One brand row: Quantity, QuantityUnit and Sum from the grouped query.
     */
    private class ResultOfWorkBrand {
        String id;
        String name;
        double count;
        double countUnit;
        double sum;

    }
}
