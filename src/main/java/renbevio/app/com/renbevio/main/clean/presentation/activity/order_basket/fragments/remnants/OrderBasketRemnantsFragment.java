/*
 * Shows the remnants recorded for one order. onCreate takes the order id from the "DocID"
 * argument, and onCreateView inflates the layout and calls initializeAdapter, which reads matching
 * rows from the local database into the remnants list. The inner adapter reads that same list for
 * its item count and rows, and the count on screen and from getProductsCount is taken from it
 * after loading.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.remnants;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.OrderBasketRemnantsFragmentBinding;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderBasketRemnantsFragment extends Fragment {
    //- Layout
    private OrderBasketRemnantsFragmentBinding binding;
    /**
     * Stays empty when the fragment has no arguments; then no query runs and the list shows
     * nothing.
     */
    private String docID = "";
    private List<RemnantItem> remnants = new ArrayList<>();
    /**
     * Set only at the end of initializeAdapter, so it reads 0 until the view has been created.
     */
    private int productsCount;

    public OrderBasketRemnantsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.docID = getArguments().getString("DocID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Инициализация.
        binding = OrderBasketRemnantsFragmentBinding.inflate(inflater);

        // Any exception while setting up the list is logged and the root view is still returned,
        // so the screen opens even if the list is empty.
        try {
            binding.orderListBasketForm1.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.orderListBasketForm1.setHasFixedSize(false);

            initializeAdapter();
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in Basket.onCreate", ex);
        }

        return binding.getRoot();
    }

    private void initializeAdapter() {
        // Cleared first so a repeat call does not append copies of rows loaded earlier.
        remnants.clear();
        if (!this.docID.equals("")) {

            // Кавычки экранируются, чтобы идентификатор не менял запрос
            String sqlTO = String.format("SELECT tio.*, p.* \n" +
                    "FROM TempOrderItems tio \n" +
                    "JOIN Products p ON p.ProductId = tio.ProductExtID \n" +
                    "WHERE tio.OrderHeaderID = '%s' AND tio.Remnants IS NOT NULL AND tio.Remnants != ''\n" +
                    "ORDER BY p.Name ASC", this.docID.replace("'", "''"));
            // Only order items with a non-null, non-empty Remnants value come back, joined to
            // their product for the name and sorted by name.
            Cursor cTO = Db.getInstance().selectSQL(sqlTO);
            if (cTO != null) {
                // The finally block closes the cursor even when reading a row throws; rows read
                // before the failure stay in the list.
                try {
                    if (cTO.moveToFirst()) {
                        int indProdName = cTO.getColumnIndex("Name");
                        int indRemnants = cTO.getColumnIndex("Remnants");


                        do {
                            // Remnants is read as a float, so a stored 5 is later displayed as
                            // 5.0.
                            remnants.add(new RemnantItem(cTO.getString(indProdName), cTO.getFloat(indRemnants)));
                        } while (cTO.moveToNext());
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in tree)", ex);
                } finally {
                    cTO.close();
                }
            }
        }

        // A new adapter is set on each call and reads the fragment's remnants list directly, so
        // its item count and the count label both match the rows loaded above.
        BasketRemnantsAdapter adapter = new BasketRemnantsAdapter();
        binding.orderListBasketForm1.setAdapter(adapter);
        binding.tvCountRemnants.setText(String.valueOf(remnants.size()));
        adapter.notifyDataSetChanged();
        productsCount =  remnants.size();
    }

    public int getProductsCount(){
        return productsCount;
    }


    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView prodName;
        final TextView prodQuan;

        ProductViewHolder(View v) {
            super(v);

            // Both views are looked up once per holder, so binding only has to set text.
            prodName = v.findViewById(R.id.prod_name);
            prodQuan = v.findViewById(R.id.prod_quantity);
        }
    }

    // Адаптер для основного списка.
    private class BasketRemnantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public BasketRemnantsAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_basket_remnants_item, viewGroup, false);
            return new ProductViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only this holder type.
            ProductViewHolder productVH = (ProductViewHolder) holder;
            RemnantItem remnantItem = remnants.get(position);

            productVH.prodName.setText(remnantItem.name);
            productVH.prodQuan.setText(String.valueOf(remnantItem.quantity));
        }

        @Override
        public int getItemCount() {
            return remnants.size();
        }
    }

    public class RemnantItem {
        public String name;
        public float quantity;

        public RemnantItem() {
        }

        public RemnantItem(String name, float quantity) {
            this.name = name;
            this.quantity = quantity;
        }
    }
}
