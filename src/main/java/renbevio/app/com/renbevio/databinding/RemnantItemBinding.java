/*
 * Binds the remnant_item layout, whose root is a TableRow holding two TextViews, name and value.
 * bind looks up name and then value, and throws naming the first one missing. The same root row is
 * also exposed as tableRowQuest, so a built binding has two fields pointing at one TableRow.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class RemnantItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TableRow tableRowQuest;

  @NonNull
  public final TextView value;

  /**
   * When built by bind, the only caller, rootView and tableRowQuest receive the same TableRow
   * object.
   */
  private RemnantItemBinding(@NonNull TableRow rootView, @NonNull TextView name,
      @NonNull TableRow tableRowQuest, @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.tableRowQuest = tableRowQuest;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RemnantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemnantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added by hand if asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.remnant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemnantItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves id on the view just searched, either R.id.name or R.id.value, and skips the
    // return.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // tableRowQuest is the root itself, so it needs no lookup and leaves id untouched. A root
      // that is not a TableRow throws ClassCastException here, after name is found but before
      // value is checked.
      TableRow tableRowQuest = (TableRow) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RemnantItemBinding((TableRow) rootView, name, tableRowQuest, value);
    }
    // The message carries the full resource name of whichever id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
