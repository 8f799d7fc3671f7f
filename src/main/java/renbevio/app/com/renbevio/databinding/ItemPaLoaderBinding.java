/*
 * Binds the item_pa_loader layout, a RelativeLayout root holding an ImageView and a ProgressBar.
 * inflate creates the tree and hands it to bind, which looks up the two children by id and throws
 * if either is missing. The root appears twice, as the private rootView behind getRoot and as the
 * public container field, so both name the same RelativeLayout.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemPaLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, not a child, so changes to container apply to the whole item.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView photoItemEdit;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private. Only bind calls it, after both children were found.
   */
  private ItemPaLoaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView photoItemEdit, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.photoItemEdit = photoItemEdit;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added to the parent only when attachToParent is true. In that
    // case the parent must not be null.
    View root = inflater.inflate(R.layout.item_pa_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaLoaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, ahead of any missing-view error, and id is still unassigned at
      // this point.
      RelativeLayout container = (RelativeLayout) rootView;

      // Looked up by the id photo_item_edit. The field name is a camel-case form of this id.
      id = R.id.photo_item_edit;
      ImageView photoItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoItemEdit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView fills both the root and container slots.
      return new ItemPaLoaderBinding((RelativeLayout) rootView, container, photoItemEdit, progress);
    }
    // Resolves whichever of photo_item_edit or progress failed to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
