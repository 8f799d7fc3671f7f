/*
 * Binds the share_row layout to three typed, final fields: a button, a checkbox and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind finds each id in order
 * and throws NullPointerException naming the first missing one. The button and checkbox ids match
 * those in ShareCategoryRowBinding; the list id here is recyclerViewCategories.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ShareRowBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCategory;

  @NonNull
  public final CheckBox checkboxCategory;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ShareRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnCategory,
      @NonNull CheckBox checkboxCategory, @NonNull RecyclerView recyclerViewCategories) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.checkboxCategory = checkboxCategory;
    this.recyclerViewCategories = recyclerViewCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is built unattached and the caller adds getRoot where needed.
   */
  @NonNull
  public static ShareRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the row root for bind. A non-null
   * parent is needed whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ShareRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the share_row root itself: descendants are searched by id, and the root is cast to
   * LinearLayout.
   */
  @NonNull
  public static ShareRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // On a miss, the break exits with id naming the failed lookup; success returns from inside the
    // block.
    missingId: {
      id = R.id.btnCategory;
      Button btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.checkboxCategory;
      CheckBox checkboxCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ShareRowBinding((LinearLayout) rootView, btnCategory, checkboxCategory,
          recyclerViewCategories);
    }
    // The name of the failed id is turned into the message, for example one ending in
    // :id/recyclerViewCategories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
