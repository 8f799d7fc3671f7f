/*
 * Holds direct references to the four child views of the history-order product row, whose root is
 * a LinearLayout: a selection checkbox and three text views. Both inflate overloads inflate the
 * row layout and pass the result to bind. bind looks up each child by id and builds the instance
 * only when all four are found. Otherwise it throws, naming the first id it could not find.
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

public final class ItemProductsInHistoryOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind fixes its type, so the layout's root must remain a
   * LinearLayout.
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

  private ItemProductsInHistoryOrderBinding(@NonNull LinearLayout rootView,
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
  public static ItemProductsInHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsInHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.item_products_in_history_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsInHistoryOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error message.
    int id;
    // Leaving this labelled block early skips the constructor call and reaches the error path with
    // id still holding the view that failed.
    missingId: {
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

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

      // Reached only when all four lookups returned a view, so every field is non-null.
      return new ItemProductsInHistoryOrderBinding((LinearLayout) rootView, cbSelected, tvExtId,
          tvName, tvQuantity);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // exception message more useful than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
