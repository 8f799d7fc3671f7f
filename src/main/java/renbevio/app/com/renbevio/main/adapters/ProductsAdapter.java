/*
 * Shows a read-only list of document products, one row per ProductElement with its name, quantity
 * and EAN. Every row comes from the same layout and is filled in onBindViewHolder, so holders are
 * recycled across positions.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ProductElement;

import java.util.List;

public class ProductsAdapter extends
        RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    /**
     * Callback for a tapped product, giving the row view, its position and the product.
     */
    public interface ProductsListener {
        void onProductItemSelected(View view, int position, ProductElement product);
    }

    private final List<ProductElement> products;

    public ProductsAdapter(List<ProductElement> products) {
        this.products = products;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.products_doc_details_item, viewGroup, false);

        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder prodViewHolder, int pos) {
        // All fields are set on every bind, so a recycled holder never keeps the previous row's
        // text.
        ProductElement po=products.get(pos);
        prodViewHolder.prodName.setText(po.name);
        // String.valueOf turns the quantity value into its text form for display.
        prodViewHolder.prodQuan.setText(String.valueOf(po.quantityS));
        prodViewHolder.prodEAN.setText(po.EAN);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up the three text views once per holder so binding only sets text.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        final TextView prodName;
        final TextView prodQuan;
        final TextView prodEAN;

        ProductViewHolder(View itemView) {
            super(itemView);
            prodEAN = itemView.findViewById(R.id.prod_ean);
            prodName = itemView.findViewById(R.id.prod_name);
            prodQuan = itemView.findViewById(R.id.prod_quantity);
        }
    }
}
