/*
 * Gives typed access to the four child views of the recommended-order product row: a checkbox and
 * three text views under a LinearLayout root. Both inflate paths inflate that layout and pass it
 * to bind. bind resolves the children in a fixed order and returns a new instance only when each
 * is present. At the first missing child, it throws a NullPointerException naming that id.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemProductsInRecomendedOrderBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the inflated root to LinearLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final TextView tvExtId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  private ItemProductsInRecomendedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull TextView tvExtId, @NonNull TextView tvName,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvExtId = tvExtId;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsInRecomendedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent, so the inflated row is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsInRecomendedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params here. Attaching happens, if at all, in the
    // step after.
    View root = inflater.inflate(R.layout.item_products_in_recomended_order, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsInRecomendedOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error message.
    int id;
    // Any failed lookup breaks out of this block, and the code after it reports the id last
    // assigned.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.tvExtId;
      TextView tvExtId = ViewBindings.findChildViewById(rootView, id);
      if (tvExtId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. A root that is not a LinearLayout would throw
      // ClassCastException here instead.
      return new ItemProductsInRecomendedOrderBinding((LinearLayout) rootView, cbSelected, tvExtId,
          tvName, tvQuantity);
    }
    // Turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
