/*
 * Binds item_comment_pattern, whose ConstraintLayout root holds a CheckBox and a TextView. inflate
 * builds the tree and passes its root to bind, which requires both children and also exposes the
 * root itself as contactsItem.
 */
package renbevio.app.com.renbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renbevio.app.com.renbevio.R;

public final class ItemCommentPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxCommentName;

  /**
   * Same object as rootView; bind casts the root rather than looking this up by id.
   */
  @NonNull
  public final ConstraintLayout contactsItem;

  @NonNull
  public final TextView txtChechboxNumber;

  private ItemCommentPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxCommentName, @NonNull ConstraintLayout contactsItem,
      @NonNull TextView txtChechboxNumber) {
    this.rootView = rootView;
    this.checkboxCommentName = checkboxCommentName;
    this.contactsItem = contactsItem;
    this.txtChechboxNumber = txtChechboxNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPatternBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.checkboxCommentName;
      CheckBox checkboxCommentName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCommentName == null) {
        break missingId;
      }

      // This cast sits between the two lookups: a missing checkboxCommentName is reported first,
      // while a root that is not a ConstraintLayout throws ClassCastException here before
      // txtChechboxNumber is checked.
      ConstraintLayout contactsItem = (ConstraintLayout) rootView;

      id = R.id.txtChechboxNumber;
      TextView txtChechboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtChechboxNumber == null) {
        break missingId;
      }

      return new ItemCommentPatternBinding((ConstraintLayout) rootView, checkboxCommentName,
          contactsItem, txtChechboxNumber);
    }
    // The message carries the full resource name of the first absent id, so with both children
    // missing only checkboxCommentName is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
