/*
 * Binds the item_order_sort layout: a LinearLayout row with two TextViews, tvColor and tvName.
 * inflate creates the row and passes it to bind. bind finds tvColor and then tvName, and either
 * returns a binding holding both or throws naming the first missing id. Every field is final and
 * non-null once the binding exists.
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

public final class ItemOrderSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvName;

  /**
   * Private constructor reached only from bind, after both lookups succeeded.
   */
  private ItemOrderSortBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvColor = tvColor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached and the caller adds getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach false so layout params match that parent, then
    // attaches manually only when asked.
    View root = inflater.inflate(R.layout.item_order_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run tvColor first. If both views are missing, the error names tvColor, since the
    // first break ends the block.
    missingId: {
      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new ItemOrderSortBinding((LinearLayout) rootView, tvColor, tvName);
    }
    // The id left from the failed lookup is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
