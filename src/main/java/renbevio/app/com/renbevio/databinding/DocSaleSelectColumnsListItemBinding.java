/*
 * Holds typed references to one row of the doc_sale_select_columns_list_item layout: two image
 * buttons, a check box, a width edit field and three text views under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up every child by id and builds the object only when
 * all seven are found; otherwise it throws, naming the first id it could not find. The fields are
 * final and set once, so a caller keeps the binding with the row view and reads the fields instead
 * of searching the tree again.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DocSaleSelectColumnsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonColumnDown;

  @NonNull
  public final ImageButton buttonColumnUp;

  @NonNull
  public final CheckBox chkBoxColumnVisible;

  @NonNull
  public final EditText editColumnWidth;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textColumnDescription;

  @NonNull
  public final TextView textColumnName;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already passed a null check.
   */
  private DocSaleSelectColumnsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonColumnDown, @NonNull ImageButton buttonColumnUp,
      @NonNull CheckBox chkBoxColumnVisible, @NonNull EditText editColumnWidth,
      @NonNull TextView text, @NonNull TextView textColumnDescription,
      @NonNull TextView textColumnName) {
    this.rootView = rootView;
    this.buttonColumnDown = buttonColumnDown;
    this.buttonColumnUp = buttonColumnUp;
    this.chkBoxColumnVisible = chkBoxColumnVisible;
    this.editColumnWidth = editColumnWidth;
    this.text = text;
    this.textColumnDescription = textColumnDescription;
    this.textColumnName = textColumnName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSaleSelectColumnsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated without a parent's layout params and
    // left detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSaleSelectColumnsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent, and addView below attaches it. Calling with
    // attachToParent true and a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.doc_sale_select_columns_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSaleSelectColumnsListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the view that was not
      // found. If several are absent, this order decides which one the error names: a row lacking
      // both arrow buttons reports buttonColumnDown.
      id = R.id.buttonColumnDown;
      ImageButton buttonColumnDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumnDown == null) {
        break missingId;
      }

      id = R.id.buttonColumnUp;
      ImageButton buttonColumnUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonColumnUp == null) {
        break missingId;
      }

      id = R.id.chkBoxColumnVisible;
      CheckBox chkBoxColumnVisible = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxColumnVisible == null) {
        break missingId;
      }

      id = R.id.editColumnWidth;
      EditText editColumnWidth = ViewBindings.findChildViewById(rootView, id);
      if (editColumnWidth == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textColumnDescription;
      TextView textColumnDescription = ViewBindings.findChildViewById(rootView, id);
      if (textColumnDescription == null) {
        break missingId;
      }

      id = R.id.textColumnName;
      TextView textColumnName = ViewBindings.findChildViewById(rootView, id);
      if (textColumnName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new DocSaleSelectColumnsListItemBinding((LinearLayout) rootView, buttonColumnDown,
          buttonColumnUp, chkBoxColumnVisible, editColumnWidth, text, textColumnDescription,
          textColumnName);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a row without
    // the width field fails with a message ending in id/editColumnWidth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
