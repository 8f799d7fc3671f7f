/*
 * Binds the products_doc_info_list_element layout, a CardView root with five children: four text
 * views and one image view. Either inflate method ends in bind, which can also be called directly
 * on a root inflated elsewhere. bind checks each child id in a fixed order and builds the object
 * only when all five are present, so the public fields are never null on an instance. Otherwise it
 * throws, naming the first id it could not find.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ProductsDocInfoListElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView prodEan;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final ImageView prodPhoto;

  @NonNull
  public final TextView prodPrice;

  @NonNull
  public final TextView prodQuantity;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private ProductsDocInfoListElementBinding(@NonNull CardView rootView, @NonNull TextView prodEan,
      @NonNull TextView prodName, @NonNull ImageView prodPhoto, @NonNull TextView prodPrice,
      @NonNull TextView prodQuantity) {
    this.rootView = rootView;
    this.prodEan = prodEan;
    this.prodName = prodName;
    this.prodPhoto = prodPhoto;
    this.prodPrice = prodPrice;
    this.prodQuantity = prodQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDocInfoListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDocInfoListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view by hand keeps the card as
    // the view handed to bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.products_doc_info_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDocInfoListElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id keeps the last id tried. If prod_photo is absent, prod_ean and prod_name are found first,
    // and the error then names prod_photo.
    missingId: {
      id = R.id.prod_ean;
      TextView prodEan = ViewBindings.findChildViewById(rootView, id);
      if (prodEan == null) {
        break missingId;
      }

      id = R.id.prod_name;
      TextView prodName = ViewBindings.findChildViewById(rootView, id);
      if (prodName == null) {
        break missingId;
      }

      id = R.id.prod_photo;
      ImageView prodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (prodPhoto == null) {
        break missingId;
      }

      id = R.id.prod_price;
      TextView prodPrice = ViewBindings.findChildViewById(rootView, id);
      if (prodPrice == null) {
        break missingId;
      }

      id = R.id.prod_quantity;
      TextView prodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prodQuantity == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView.
      return new ProductsDocInfoListElementBinding((CardView) rootView, prodEan, prodName,
          prodPhoto, prodPrice, prodQuantity);
    }
    // Runs only after a break, and reports the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
