/*
 * Binds the item_order_in_last_orders layout, a LinearLayout row with four TextViews for date,
 * form, id and quantity. Both inflate methods produce the view tree and pass it to bind, which
 * finds the four children by id and either returns a complete binding or throws naming the first
 * absent one. Callers then fill the TextViews through the public fields and add getRoot to their
 * list or container.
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

public final class ItemOrderInLastOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Private. It only stores references, and relies on bind having already checked that none is
   * null.
   */
  private ItemOrderInLastOrdersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvForm, @NonNull TextView tvId, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvForm = tvForm;
    this.tvId = tvId;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInLastOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInLastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the root pick up layout params for
    // that parent before it is optionally added.
    View root = inflater.inflate(R.layout.item_order_in_last_orders, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInLastOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order tvDate, tvForm, tvId, tvQuantity. If tvForm and tvQuantity are both
    // missing, the error names tvForm, because the first break ends the block.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvForm;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The cast expects the row's root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemOrderInLastOrdersBinding((LinearLayout) rootView, tvDate, tvForm, tvId,
          tvQuantity);
    }
    // The id still set from the failed step becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
