/*
 * Binds one category row, a check box plus a name label, from R.layout.category_item. inflate
 * creates the row and passes its root to bind. bind finds both children, or throws with the id of
 * the first one missing, and wraps them with the root in an immutable holder.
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

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox categoryCheck;

  @NonNull
  public final TextView tvCatName;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox categoryCheck,
      @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.categoryCheck = categoryCheck;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row root itself; attaching,
    // when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check box is looked up first, so a row missing both views reports categoryCheck.
    missingId: {
      id = R.id.categoryCheck;
      CheckBox categoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheck == null) {
        break missingId;
      }

      id = R.id.tvCatName;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // The root cast requires the row layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new CategoryItemBinding((LinearLayout) rootView, categoryCheck, tvCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
