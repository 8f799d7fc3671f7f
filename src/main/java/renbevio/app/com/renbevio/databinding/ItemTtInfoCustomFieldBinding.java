/*
 * Binds the item_tt_info_custom_field layout, whose root is a LinearLayout holding two TextViews.
 * inflate builds the tree, and bind takes the root by cast and finds the two TextViews by id. If
 * either TextView is absent, bind throws with that id's resource name.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

/**
 * Holds view references only. Texts are set by the caller.
 */
public final class ItemTtInfoCustomFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView and as getRoot(). Changing it changes the whole item.
   */
  @NonNull
  public final LinearLayout lloCustomField;

  @NonNull
  public final TextView tvCustomFieldLabel;

  @NonNull
  public final TextView tvCustomFieldValue;

  /**
   * Called only from bind, once both TextViews have been found.
   */
  private ItemTtInfoCustomFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lloCustomField, @NonNull TextView tvCustomFieldLabel,
      @NonNull TextView tvCustomFieldValue) {
    this.rootView = rootView;
    this.lloCustomField = lloCustomField;
    this.tvCustomFieldLabel = tvCustomFieldLabel;
    this.tvCustomFieldValue = tvCustomFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTtInfoCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTtInfoCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, and bind receives the
    // LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.item_tt_info_custom_field, parent, false);
    // Requesting an attach with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTtInfoCustomFieldBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast instead of by lookup. A root that
      // is not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout lloCustomField = (LinearLayout) rootView;

      // If both TextViews were absent, only tvCustomFieldLabel would be reported, since it is
      // checked first.
      id = R.id.tvCustomFieldLabel;
      TextView tvCustomFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomFieldValue;
      TextView tvCustomFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFieldValue == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as lloCustomField, so both fields refer to one
      // view.
      return new ItemTtInfoCustomFieldBinding((LinearLayout) rootView, lloCustomField,
          tvCustomFieldLabel, tvCustomFieldValue);
    }
    // Builds the package:id/entry name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
