/*
 * Binds product_filter_item, a LinearLayout row with an ImageView and a CheckBox. inflate builds
 * the layout unattached and passes it to bind. bind returns a binding only if both children are
 * found and throws a NullPointerException naming the missing id otherwise.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ProductFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CheckBox checkbox;

  private ProductFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true it must be non-null,
    // because the row is added to it by hand below.
    View root = inflater.inflate(R.layout.product_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // arrow is checked before checkbox, so if both are missing the message names arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast relies on the row's root being a LinearLayout.
      return new ProductFilterItemBinding((LinearLayout) rootView, arrow, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
