/*
 * Binds the products_doc_info layout, whose root is a LinearLayout, to typed fields for its seven
 * children: six text views and one image view. Both inflate methods end in bind, and a caller can
 * also pass bind a root it inflated itself. bind looks up each child by id in a fixed order and
 * builds the object only when every lookup succeeds, so the public fields are never null on an
 * instance. The first missing child stops the lookups and raises an exception naming that child's
 * resource.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ProductsDocInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prodDisc;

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

  @NonNull
  public final TextView summary;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ProductsDocInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView prodDisc,
      @NonNull TextView prodEan, @NonNull TextView prodName, @NonNull ImageView prodPhoto,
      @NonNull TextView prodPrice, @NonNull TextView prodQuantity, @NonNull TextView summary) {
    this.rootView = rootView;
    this.prodDisc = prodDisc;
    this.prodEan = prodEan;
    this.prodName = prodName;
    this.prodPhoto = prodPhoto;
    this.prodPrice = prodPrice;
    this.prodQuantity = prodQuantity;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDocInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDocInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout
    // parameters for that parent while still returning the layout root for bind; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.products_doc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDocInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If
    // prod_disc and prod_ean are found but prod_name is not, the message names prod_name and the
    // remaining ids are never tried.
    missingId: {
      id = R.id.prod_disc;
      TextView prodDisc = ViewBindings.findChildViewById(rootView, id);
      if (prodDisc == null) {
        break missingId;
      }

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

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout, even
      // if every child was found.
      return new ProductsDocInfoBinding((LinearLayout) rootView, prodDisc, prodEan, prodName,
          prodPhoto, prodPrice, prodQuantity, summary);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
