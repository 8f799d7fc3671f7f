/*
 * Binds products_doc_details_item, a LinearLayout row with three text views. inflate inflates the
 * row without attaching it, optionally adds it to a parent, and then runs bind. bind looks up
 * prod_ean, prod_name and prod_quantity in that order and builds the binding once all three are
 * found. If any is absent, it throws a NullPointerException naming the first missing one.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ProductsDocDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prodEan;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final TextView prodQuantity;

  private ProductsDocDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView prodEan,
      @NonNull TextView prodName, @NonNull TextView prodQuantity) {
    this.rootView = rootView;
    this.prodEan = prodEan;
    this.prodName = prodName;
    this.prodQuantity = prodQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsDocDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsDocDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row root as the returned view for bind; the parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.products_doc_details_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsDocDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that failed. For example, with prod_ean present and
    // prod_name absent, the message names prod_name and prod_quantity is never looked up.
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

      id = R.id.prod_quantity;
      TextView prodQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prodQuantity == null) {
        break missingId;
      }

      // The root cast needs the row's top element to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProductsDocDetailsItemBinding((LinearLayout) rootView, prodEan, prodName,
          prodQuantity);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
