/*
 * Binds the dialog_sort_order layout: a RecyclerView, a SwitchCompat and three TextViews inside a
 * LinearLayout root. Callers get a binding either by inflating through one of the two inflate
 * methods or by passing an existing root to bind. Both routes go through bind, which resolves the
 * five views in a fixed order and calls the private constructor only when all are present. A
 * missing view stops it with a NullPointerException that names the resource.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class DialogSortOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderItems;

  /**
   * Declared as SwitchCompat, so the view under this id must be that type when its field is used.
   */
  @NonNull
  public final SwitchCompat switchAssortmentLists;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView tvButtonApply;

  @NonNull
  public final TextView tvButtonCancel;

  private DialogSortOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrderItems, @NonNull SwitchCompat switchAssortmentLists,
      @NonNull TextView textDialogTitle, @NonNull TextView tvButtonApply,
      @NonNull TextView tvButtonCancel) {
    this.rootView = rootView;
    this.rvOrderItems = rvOrderItems;
    this.switchAssortmentLists = switchAssortmentLists;
    this.textDialogTitle = textDialogTitle;
    this.tvButtonApply = tvButtonApply;
    this.tvButtonCancel = tvButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would make it return the parent, so attachment is done separately
    // with addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sort_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup leaves its id in id and jumps past the return, so one loop-free block
    // covers all five views.
    missingId: {
      id = R.id.rvOrderItems;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.switchAssortmentLists;
      SwitchCompat switchAssortmentLists = ViewBindings.findChildViewById(rootView, id);
      if (switchAssortmentLists == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvButtonApply;
      TextView tvButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonApply == null) {
        break missingId;
      }

      id = R.id.tvButtonCancel;
      TextView tvButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogSortOrderBinding((LinearLayout) rootView, rvOrderItems, switchAssortmentLists,
          textDialogTitle, tvButtonApply, tvButtonCancel);
    }
    // Reports the first missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
