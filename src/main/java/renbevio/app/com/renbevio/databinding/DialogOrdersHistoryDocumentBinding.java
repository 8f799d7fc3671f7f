/*
 * Gives typed, final references to the views of the dialog_orders_history_document layout: two
 * check boxes, a RecyclerView and several text views under a LinearLayout root. The inflate
 * methods inflate the layout and pass its root to bind. bind looks up all nine children by id in a
 * fixed order and either returns the full binding or throws, naming the first absent one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogOrdersHistoryDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbSelectAll and cbSelected are separate required CheckBox ids; bind links no listener or
   * checked state between them.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final CheckBox cbSelected;

  /**
   * bind sets no adapter or layout manager on rvProducts; the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  @NonNull
  public final TextView tvExtId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuantity;

  private DialogOrdersHistoryDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull CheckBox cbSelected, @NonNull RecyclerView rvProducts,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonCancel,
      @NonNull TextView tvButtonOk, @NonNull TextView tvExtId, @NonNull TextView tvName,
      @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.cbSelected = cbSelected;
    this.rvProducts = rvProducts;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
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
  public static DialogOrdersHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrdersHistoryDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind needs; attaching, when asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_orders_history_document, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast; the lookups search only its descendants.
   */
  @NonNull
  public static DialogOrdersHistoryDocumentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Only the first absent view in this order is reported; for example, cbSelectAll is named
    // before rvProducts if both are missing.
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvButtonOk;
      TextView tvButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOk == null) {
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

      // All nine lookups succeeded, so no field of the binding is null.
      return new DialogOrdersHistoryDocumentBinding((LinearLayout) rootView, cbSelectAll,
          cbSelected, rvProducts, textDialogTitle, tvButtonCancel, tvButtonOk, tvExtId, tvName,
          tvQuantity);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:id/entry
    // form, for example a name ending in :id/tvExtId.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never sees a partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
