/*
 * Shows document products either as cards or as list rows, chosen by the mode passed in, with
 * name, quantity, price, EAN and a photo. Photos come from a local file path looked up by product
 * id and are loaded with Picasso; when no path exists a placeholder image is shown instead.
 * Tapping a photo stores the product id in the shared RenbevioContext and then opens a product
 * detail dialog whose OK button closes it.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ProductElement;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductsPhotos;
import renbevio.app.com.renbevio.main.dialogs.ProductDetailDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class ProductsCardsAdapter extends
        RecyclerView.Adapter<ProductsCardsAdapter.ProductViewHolder> {

    public interface ProductsListener {
        void onProductItemSelected(View view, int position, ProductElement product);
    }

    private final List<ProductElement> products;
    private final Context context;
    /**
     * A value of 1 selects the card layout; any other value selects the list layout.
     */
    private final int mode;

    public ProductsCardsAdapter(List<ProductElement> products, Context context, int mode) {
        this.products = products;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v;
        if (mode == 1)
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.products_doc_info_cards_element, viewGroup, false);
        else
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.products_doc_info_list_element, viewGroup, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder prodViewHolder, int pos) {
        prodViewHolder.prodName.setText(products.get(pos).name);
        prodViewHolder.prodQuan.setText(String.valueOf(products.get(pos).quantity));

        // The "#.00" pattern always prints two decimals but can drop the integer part for values
        // below one: 12.3 gives "12.30", 0.5 gives ".50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");

        String strPrice = decimalFormat.format(products.get(pos).price);

        prodViewHolder.prodPrice.setText(strPrice);

        prodViewHolder.prodEAN.setText(products.get(pos).EAN);
        displayPhoto(prodViewHolder.prodPhoto, products.get(pos).prodID);
    }

    private void displayPhoto(ImageView imageView_PhotoItem, String prodId) {

        String pathToPhotos = ProductsPhotos.getProductPhotoPath(prodId);
        // An empty path means no photo is stored for this product.
        if (!pathToPhotos.equals("")) {
            // Both memory policies bypass Picasso's memory cache for reading and writing, so the
            // image is decoded from the file every time and a replaced file shows its current
            // content.
            Picasso.get()
                    .load(new File(pathToPhotos))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView_PhotoItem);
        } else
            imageView_PhotoItem.setImageResource(R.drawable.no_picture);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Declared as an inner, not static, class so the click handler can reach the adapter's product
     * list and context.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        private final TextView prodName;
        private final TextView prodQuan;
        private final TextView prodPrice;
        private final TextView prodEAN;
        private final ImageView prodPhoto;

        ProductViewHolder(View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prod_name);
            prodQuan = itemView.findViewById(R.id.prod_quantity);
            prodPrice = itemView.findViewById(R.id.prod_price);
            prodEAN = itemView.findViewById(R.id.prod_ean);
            prodPhoto = itemView.findViewById(R.id.prod_photo);

            prodPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition finds the tapped row at click time rather than when the
                    // holder was created, so the id stays correct after the holder is rebound to
                    // another product; the id is stored before the dialog is built.
                    RenbevioContext.getInstance().curItemExtId = products.get(getLayoutPosition()).prodID;
                    ProductDetailDialog productDetailDialog = new ProductDetailDialog();
                    final Dialog dlg = productDetailDialog.onCreate(context);
                    // The OK button only dismisses the dialog returned by onCreate.
                    productDetailDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dlg.dismiss();
                        }
                    });
                    dlg.show();
                }
            });
       }
    }
}
