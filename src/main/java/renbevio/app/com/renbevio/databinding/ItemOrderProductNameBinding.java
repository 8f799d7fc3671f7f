/*
 * Binds the item_order_product_name layout, a LinearLayout root with one TextView for a product
 * name. inflate produces the view tree and forwards it to bind, which finds the TextView by id and
 * wraps both views. The binding either holds both views or is never created.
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

public final class ItemOrderProductNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtProductName;

  /**
   * Private, so the only way in is bind, after the TextView has been found.
   */
  private ItemOrderProductNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true the parent receives the view through
    // addView and must not be null.
    View root = inflater.inflate(R.layout.item_order_product_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error code,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new ItemOrderProductNameBinding((LinearLayout) rootView, txtProductName);
    }
    // Builds the message from the resource name of the missing id, e.g.
    // renbevio.app.com.renbevio:id/txtProductName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
