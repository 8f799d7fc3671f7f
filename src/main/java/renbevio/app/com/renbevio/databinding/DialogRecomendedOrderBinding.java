/*
 * Gives typed references to the views of the dialog_recomended_order layout: a CheckBox, a
 * RecyclerView and three text views under a LinearLayout root. The inflate methods inflate the
 * layout and hand its root to bind. bind looks up the five children by id in order and returns a
 * binding only if all exist, otherwise throwing with the first missing id.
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

public final class DialogRecomendedOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * bind sets no adapter or layout manager here; the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonCancel;

  @NonNull
  public final TextView tvButtonOk;

  private DialogRecomendedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull RecyclerView rvProducts,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonCancel,
      @NonNull TextView tvButtonOk) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.rvProducts = rvProducts;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonOk = tvButtonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecomendedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecomendedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root bind expects, rather than parent.
    View root = inflater.inflate(R.layout.dialog_recomended_order, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast at the end; the lookups search only its
   * descendants.
   */
  @NonNull
  public static DialogRecomendedOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Order decides the report: if cbSelectAll and tvButtonOk are both absent, only cbSelectAll is
    // named.
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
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

      return new DialogRecomendedOrderBinding((LinearLayout) rootView, cbSelectAll, rvProducts,
          textDialogTitle, tvButtonCancel, tvButtonOk);
    }
    // id is the lookup that returned null, expanded by getResourceName to its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers must handle this exception or let it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
