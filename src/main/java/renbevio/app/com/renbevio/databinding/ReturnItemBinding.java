/*
 * Binds the return_item layout: a TableRow root holding the ImageView ivReason and three
 * TextViews, name, tvAbbreviation and value. The root row is exposed again as tableRowQuest. Both
 * inflate methods end in bind, which searches the four children by id in a fixed order and throws
 * at the first missing one, so every field of a returned binding is set.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ReturnItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final TextView name;

  @NonNull
  public final TableRow tableRowQuest;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView value;

  /**
   * The constructor is private, and bind passes the same TableRow as both rootView and
   * tableRowQuest.
   */
  private ReturnItemBinding(@NonNull TableRow rootView, @NonNull ImageView ivReason,
      @NonNull TextView name, @NonNull TableRow tableRowQuest, @NonNull TextView tvAbbreviation,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.ivReason = ivReason;
    this.name = name;
    this.tableRowQuest = tableRowQuest;
    this.tvAbbreviation = tvAbbreviation;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView itself when attachToParent is true, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is ivReason, name, tvAbbreviation, value. For example, with ivReason and name
    // present but tvAbbreviation absent, the break leaves id as R.id.tvAbbreviation and value is
    // never searched.
    missingId: {
      id = R.id.ivReason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast sits between the name and tvAbbreviation lookups, so a non-TableRow root
      // throws ClassCastException only after ivReason and name are found. Because it is not a
      // lookup, it does not change id.
      TableRow tableRowQuest = (TableRow) rootView;

      id = R.id.tvAbbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ReturnItemBinding((TableRow) rootView, ivReason, name, tableRowQuest,
          tvAbbreviation, value);
    }
    // The resource name of the last id searched goes into the message, so it names the view that
    // stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
